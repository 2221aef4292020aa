/*
 * Ordered stages of a splash sequence around asset loading.
 */
package com.pelbevex.screens;

enum SplashState {
	PRE_ASSETS_LOAD,
	ASSETS_LOAD,
	POST_ASSETS_LOAD,	
	SPLASH_END
}
