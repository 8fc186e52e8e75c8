/*
 * Carries a nullable repeat flag and list; as a plain class, equality is by identity.
 */
package com.biz.dayao.entity.rep

class TerminalCheckExistsEntity(
        var hasRepeat: Boolean?,
        var repeatList: List<TerminalCheckExistsRepeatEntity>?
)
