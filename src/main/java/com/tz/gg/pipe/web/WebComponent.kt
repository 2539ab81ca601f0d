package com.tz.gg.pipe.web

/**
 * The web screens' component: its [Injector] is kept in the component hub and fills the web
 * fragments with the page's launch parameters.
 */
interface WebComponent {
    interface Injector {
        fun injectWebFragment(fragment: WebFragment)

        fun injectToolBarFragment(fragment: WebToolBarFragment)
    }
}
