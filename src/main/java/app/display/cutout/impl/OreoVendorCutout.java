package app.display.cutout.impl;

/**
 * Stand-in for another phone maker's Android O notch interface: like OreoCutout, no cutout.
 */
public class OreoVendorCutout extends OreoCutout {
}
