/*
 * A qualifier holding a script name, with value equality and hashing based only on that name; an
 * empty name marks the qualifier as empty.
 */
package org.jetbrains.compose.resources

/**
 * A qualifier indicating a script (language writing system)
 */
class ScriptQualifier(
    val script: String
) : Qualifier {
    override val isEmpty: Boolean get() = script.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the exact classes, rather than using an is-check, keeps a subclass instance
        // from ever equaling a ScriptQualifier.
        if (other == null || this::class != other::class) return false

        other as ScriptQualifier

        return script == other.script
    }

    override fun hashCode(): Int {
        return script.hashCode()
    }

    override fun toString(): String {
        return "ScriptQualifier(script='$script')"
    }
}
