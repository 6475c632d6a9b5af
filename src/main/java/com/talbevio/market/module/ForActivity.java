package com.talbevio.market.module;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Marks the Context of the activity whose graph provides it; it is always an Activity.
 */
@Qualifier
@Retention(RUNTIME)
public @interface ForActivity {
}
