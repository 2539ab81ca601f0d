/*
 * An empty Bucket keeps identity equality, so Album.equals treats buckets as equal only when they
 * are the same instance.
 */
package com.vellafen.api.model

class Bucket() {

}
