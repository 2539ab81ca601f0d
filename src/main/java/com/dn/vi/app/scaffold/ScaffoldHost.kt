package com.dn.vi.app.scaffold

/** Marks an activity that hosts the scaffold's pages and dialogs (ads and dialogs may be shown over it). */
interface ScaffoldHost
