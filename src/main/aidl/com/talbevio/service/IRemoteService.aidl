// The contract between the market and each theme app: the market asks whether the theme still
// needs its setup finished, then has the theme app finish or drop it.
package com.talbevio.service;

interface IRemoteService {
    boolean isSetupNeeded();
    void continueSetup();
    void cancelSetup();
}
