/*
 * Shows ISD codes with the STD screen's search and layout, reading isd_codes.csv from the assets
 * instead.
 */
package velledor.livemobiletracker.window.activities_window.route_window.ISDcode;

import velledor.livemobiletracker.window.activities_window.route_window.STDcode_window.STDcodeActivity_window;

public class ISDcodesActivity_window extends STDcodeActivity_window {

    @Override
    protected String codesFile() {
        return "isd_codes.csv";
    }
}
