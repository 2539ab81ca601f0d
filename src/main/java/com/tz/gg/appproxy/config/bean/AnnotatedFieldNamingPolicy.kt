/*
 * Gson naming strategy that prefers a ConfigKey name, then a FieldKey name, and otherwise uses the
 * Java field name unchanged; ConfigKey wins when a field has both.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/** 字段带 [ConfigKey] / [FieldKey] 时用注解中的名字，否则用字段名。 */
class AnnotatedFieldNamingPolicy : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        f.getAnnotation(ConfigKey::class.java)?.let { return it.value }
        f.getAnnotation(FieldKey::class.java)?.let { return it.value }
        return FieldNamingPolicy.IDENTITY.translateName(f)
    }
}
