// Stand-in for the TopOn SDK's AdError: only handed to listeners.
package com.anythink.core.api;

public class AdError {
}
