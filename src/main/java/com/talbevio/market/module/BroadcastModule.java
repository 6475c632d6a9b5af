package com.talbevio.market.module;

import com.talbevio.market.utils.ThemesStatusReceiver;

/**
 * Lets the app's broadcast receivers be injected from the application graph.
 */
@dagger.Module(
    injects = ThemesStatusReceiver.class,
    addsTo = AndroidModule.class,
    library = true)
public class BroadcastModule {
}
