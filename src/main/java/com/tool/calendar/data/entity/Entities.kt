package com.tool.calendar.data.entity

/** A row's data on the calendar page. */
open class BaseEntity

/** The almanac of a day: its lunar date and what suits and what to avoid. */
class YellowCalendarEntity(val lunar: String = "", val suit: String = "", val avoid: String = "") : BaseEntity()

/** A constellation's fortune for a day. */
class LuckEntity(val constellation: String = "", val summary: String = "") : BaseEntity()

/** A piece of knowledge shown at the foot of the page. */
class KnowledgeEntity(val title: String = "", val content: String = "") : BaseEntity()
