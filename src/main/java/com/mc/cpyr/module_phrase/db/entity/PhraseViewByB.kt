/*
 * View that joins phrase to itself, pairing each row with rows of a different phrase whose a
 * column equals this row's b. It keeps one arbitrary pair per distinct b of the partner.
 */
package com.mc.cpyr.module_phrase.db.entity

import androidx.room.DatabaseView

@DatabaseView("SELECT vertical._id, vertical.a, vertical.b, vertical.c, vertical.d, horizontal.id, horizontal.h_a, horizontal.h_b, horizontal.h_c, horizontal.h_d  FROM phrase AS vertical,(SELECT _id 'id', phrase 'ph', a 'h_a', b 'h_b', c 'h_c', d 'h_d'  FROM phrase) AS horizontal WHERE vertical.b = horizontal.h_a AND vertical.phrase != horizontal.ph GROUP BY horizontal.h_b")
class PhraseViewByB {
}
