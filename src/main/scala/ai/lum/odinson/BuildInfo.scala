/*
 * Holds fixed build metadata as constants and exposes it three ways: a formatted string, a
 * key-value map, and a JSON text that is built by hand from that map.
 */
package ai.lum.odinson

case object BuildInfo {
    val name = "odinson-core"
    val version = "0.6.1"
    val scalaVersion = "2.12.10"
    val sbtVersion = "1.6.0-RC1"
    val builtAt = "2022-01-18T12:05:07-0700"
    val gitCurrentBranch = "master"
    val gitHeadCommit = "96363d7ea277a884e82d5c6a4e63adce1fdfc75f"
    val gitHeadCommitDate = "2022-01-18T12:05:06-0700"
    val gitUncommittedChanges = false
    /**
     * As a val, this string is built once at initialization, so the fields it reads must stay
     * declared above it.
     */
    override val toString: String = {
        "name: %s, version: %s, scalaVersion: %s, sbtVersion: %s, builtAt: %s, gitCurrentBranch: %s, gitHeadCommit: %s, gitHeadCommitDate: %s, gitUncommittedChanges: %s" . format (
        name, version, scalaVersion, sbtVersion, builtAt, gitCurrentBranch, gitHeadCommit, gitHeadCommitDate, gitUncommittedChanges
        )
    }
    /**
     * With nine entries this is a hash map, so key order in toJson need not follow declaration
     * order.
     */
    val toMap: Map[String, Any] = {
        Map[String, Any](
        "name" -> name,
        "version" -> version,
        "scalaVersion" -> scalaVersion,
        "sbtVersion" -> sbtVersion,
        "builtAt" -> builtAt,
        "gitCurrentBranch" -> gitCurrentBranch,
        "gitHeadCommit" -> gitHeadCommit,
        "gitHeadCommitDate" -> gitHeadCommitDate,
        "gitUncommittedChanges" -> gitUncommittedChanges
        )
    }
    val toJson: String = {
        toMap.map{ i =>
        def quote(x: Any) = "\"" + x + "\""
        val key = quote(i._1)
        val value = i._2 match {
            // A Seq becomes a JSON array of quoted items, and an Option becomes its quoted value
            // or a bare null.
            case x: Seq[_]      => x.map(quote).mkString("[", ",", "]")
            case x: Option[_]   => x.map(quote).getOrElse("null")
            // Everything else is quoted, so the Boolean false is written as the string "false".
            case x              => quote(x)
        }
        key + " : " + value
        } . mkString("{", ", ", "}")
    }
}
