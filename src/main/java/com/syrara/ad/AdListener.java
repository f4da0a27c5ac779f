package com.syrara.ad;

/**
 * Ad callback that Unity hands in through AdAdapter.SetAdCallBack; AdManager holds it.
 */
public interface AdListener {
}
