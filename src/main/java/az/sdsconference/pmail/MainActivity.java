/*
 * Android activity that inherits all behavior from Capacitor's BridgeActivity, which hosts the web
 * app.
 */
package az.sdsconference.pmail;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so BridgeActivity's default lifecycle and setup apply unchanged.
 */
public class MainActivity extends BridgeActivity {}
