/*
 * Declares an empty marker interface with no members for types to implement.
 */
package com.vellafen.api.model

interface MediaMarker
