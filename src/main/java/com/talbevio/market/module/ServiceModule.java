package com.talbevio.market.module;

import com.talbevio.market.utils.EventsService;

/**
 * Lets the app's services be injected from the application graph.
 */
@dagger.Module(
    injects = EventsService.class,
    addsTo = AndroidModule.class,
    library = true)
public class ServiceModule {
}
