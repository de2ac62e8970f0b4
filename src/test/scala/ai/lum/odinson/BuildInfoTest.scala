/*
 * Checks that BuildInfo's toString, toMap and toJson agree with its nine fields, which are read
 * once into an ordered list of name-value pairs that each test compares against.
 */
package ai.lum.odinson

import org.junit.Assert._
import org.junit.Test

class BuildInfoTest {
    import BuildInfo._

    val facts = Seq("name" -> name, "version" -> version, "scalaVersion" -> scalaVersion,
        "sbtVersion" -> sbtVersion, "builtAt" -> builtAt, "gitCurrentBranch" -> gitCurrentBranch,
        "gitHeadCommit" -> gitHeadCommit, "gitHeadCommitDate" -> gitHeadCommitDate,
        "gitUncommittedChanges" -> gitUncommittedChanges)

    @Test
    def toStringListsEveryFactInOrder(): Unit = {
        val line = BuildInfo.toString
        // Each pair renders as "key: value", joined with ", ", so the field order in facts must
        // match.
        assertEquals(facts.map { case (k, v) => k + ": " + v }.mkString(", "), line)
        assertTrue(line.startsWith("name: odinson-core, "))
        assertTrue(line.endsWith("gitUncommittedChanges: false"))
        assertFalse(line.contains("null"))
    }

    @Test
    def toMapKeysEachFactToItsValue(): Unit = {
        assertEquals(facts.toMap, toMap)
        // Compared against Boolean false rather than a string, so toMap must keep each value's
        // type.
        assertEquals(false, toMap("gitUncommittedChanges"))
    }

    @Test
    def toJsonQuotesEveryValue(): Unit = {
        // Every value, the Boolean included, is quoted, and the expected text follows toMap's own
        // iteration order.
        val pairs = toMap.map { case (k, v) => "\"" + k + "\" : \"" + v + "\"" }
        assertEquals(9, pairs.size)
        assertEquals(pairs.mkString("{", ", ", "}"), toJson)
        assertTrue(toJson.contains("\"gitUncommittedChanges\" : \"false\""))
    }
}
