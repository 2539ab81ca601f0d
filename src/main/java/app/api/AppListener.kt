/*
 * A marker interface with no members, taken by AppInfo.addListener.
 */
package app.api

interface AppListener
