// Stand-in for the TopOn SDK's ATAdInfo: only handed to listeners.
package com.anythink.core.api;

public class ATAdInfo {
}
