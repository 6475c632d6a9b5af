package com.talbevio.market.module;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Marks the application Context, which lives as long as the process.
 */
@Qualifier
@Retention(RUNTIME)
public @interface ForApplication {
}
