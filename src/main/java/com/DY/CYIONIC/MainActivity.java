/*
 * Provides the app's Capacitor bridge screen, inheriting all behavior from BridgeActivity
 * unchanged.
 */
package com.DY.CYIONIC;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
