/*
 * Empty marker type that AdViewBuilder implements and AdBinder.bind takes as the view to bind.
 */
package com.vellafen.api.ad.view

interface AdViewSpec {
}
