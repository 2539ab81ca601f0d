/*
 * Reports through getRequiredConverters that VersionDao needs no type converters.
 */
package com.vellafen.api.db.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyDependencies implements VersionDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
