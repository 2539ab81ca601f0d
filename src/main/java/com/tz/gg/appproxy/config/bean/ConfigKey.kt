package com.tz.gg.appproxy.config.bean

/** 在线配置 JSON 中的字段名（由 [AnnotatedFieldNamingPolicy] 读取）。 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey(val value: String)

/** 同 [ConfigKey]，用于任务配置。 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldKey(val value: String)
