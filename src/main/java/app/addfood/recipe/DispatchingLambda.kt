/*
 * Builds one value on demand, choosing the work by an integer case index fixed at construction.
 * Most cases either return the captured object itself or invoke it and cast the result to m0_2.
 * Case 5 scans a class loader's resources and opens each manifest-bearing jar as a zip file
 * system. It reads the end-of-central-directory record, an optional Zip64 locator and then the
 * central directory entries, in that order. Case 24 builds a SQLite open helper from a
 * configuration object.
 */
package app.addfood.recipe

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.m0_2
import app.calories.ui2.ActivityOwnerLambda
import app.classpath.AcceptAllPredicate
import app.classpath.ClassPathRoot
import app.classpath.ZipEntry
import app.classpath.buildEntryMap
import app.classpath.hex
import app.classpath.readEntry
import app.database.DatabaseReference
import app.database.OpenHelper
import app.database.OpenHelperConfig
import app.executor.FilePaths
import app.filesystem.FileSystem
import app.filesystem.ZipFileSystem
import app.filesystem.ZipPath
import app.iap.listeners.IapLazyProvider
import app.onboard.ActionFunction
import app.createrecipe.overview.OverviewLazyProvider
import app.statement.SupportStatement
import app.zip.ZipEndRecord
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time.GoalTimeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.facebook.appevents.i_2
import rating.RatingActivity
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * Each case casts captured to a different type, so a captured object that does not match its
 * caseIndex fails with a ClassCastException when invoked, not at construction.
 */
class DispatchingLambda(val captured: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes 0 to 27 are matched explicitly; every other value, negatives included, falls to
        // the else branch, which invokes captured as another DispatchingLambda.
        return when (caseIndex) {
            0 -> (captured as FragmentAction)() as m0_2
            1 -> (captured as OverviewLazyProvider)() as m0_2
            2 -> (captured as ActionFunction)() as m0_2
            // Cases 3, 7, 9, 12, 15 and 27 hand back the captured object unchanged, without
            // invoking it.
            3 -> captured as DeleteFoodFragment
            4 -> (captured as DispatchingLambda)() as m0_2
            5 -> {
                // Class path roots: plain directories plus the jar files found through their manifests
                val root = captured as ClassPathRoot
                // Both the loader and the file system come from the captured root, so every
                // resulting pair shares that one file system.
                val loader = root.classLoader
                val fileSystem = root.fileSystem
                ArrayList<Pair<FileSystem, ZipPath>>().apply {
                    // Only resources with the "file" protocol are kept, so directory roots served
                    // from other schemes are dropped before URI-to-File conversion.
                    addAll(Collections.list(loader.getResources("")).filter { it.protocol == "file" }.map { Pair(fileSystem, FilePaths.toPath(File(it.toURI()))) })
                    // Only manifest URLs beginning with "jar:file:" go on to be opened; each
                    // surviving URL yields one zip file system, or nothing if it lacks "!".
                    addAll(Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { it.toString() }.filter { it.startsWith("jar:file:") }
                        .mapNotNull { manifestUrl ->
                            val bangIndex = manifestUrl.lastIndexOf("!")
                            // Without a "!" separator there is no archive path to cut out, so that
                            // manifest is skipped.
                            if (bangIndex == -1) return@mapNotNull null
                            // Cuts the leading "jar:" and everything from the last "!". For example,
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                            val zipPath = FilePaths.toPath(File(URI.create(manifestUrl.substring(4, bangIndex))))
                            // The handle stays open through all three reads below and is closed on
                            // both the failure path and the success path.
                            val handle = fileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // The fixed part of the end record is 22 bytes, so the first
                                // candidate is 22 bytes before the end, and a smaller file cannot
                                // hold one.
                                var eocdOffset = handle.size() - 22L
                                if (eocdOffset < 0L) {
                                    throw IOException("not a zip: size=${handle.size()}")
                                }
                                // The comment length is a 16-bit field, so the record can start at
                                // most 65535 bytes before the first candidate; for a 100000-byte
                                // file the scan runs from 99978 down to 34442, and for a 100-byte
                                // file down to 0.
                                val minOffset = maxOf(eocdOffset - 65536L, 0L)

                                // Scan backwards for the end of central directory record
                                var record: ZipEndRecord? = null
                                var commentByteCount = 0
                                while (record == null) {
                                    // A fresh source is opened at each candidate offset and closed
                                    // in the finally block, whether or not the signature matched.
                                    val source = i_2.c(handle.source(eocdOffset))
                                    try {
                                        // Each 16-bit field is masked to an unsigned value, so a
                                        // raw short of -1 becomes 65535.
                                        if (source.readIntLe() == 101010256) {
                                            val diskNumber = source.readShortLe().toLong() and 0xffffL
                                            val diskWithCentralDir = source.readShortLe().toLong() and 0xffffL
                                            val entryCount = source.readShortLe().toLong() and 0xffffL
                                            val totalEntryCount = source.readShortLe().toLong() and 0xffffL
                                            // Archives split across disks are rejected rather than
                                            // partly read.
                                            if (entryCount != totalEntryCount || diskNumber != 0L || diskWithCentralDir != 0L) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 4-byte central directory size, which is
                                            // not needed to locate entries.
                                            source.skip(4L)
                                            val offset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = ZipEndRecord(entryCount, offset, commentByteCount)
                                            // The comment is read and discarded.
                                            source.readUtf8(commentByteCount.toLong())
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // eocdOffset only moves while no record is found, so after the
                                    // loop it points at the record start, which the locator lookup
                                    // below depends on.
                                    if (record == null && --eocdOffset < minOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                var end = record!!

                                // Zip64 end of central directory locator, if present
                                val locatorOffset = eocdOffset - 20L
                                if (locatorOffset > 0L) {
                                    i_2.c(handle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithZip64Record = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            val totalDisks = locator.readIntLe()
                                            // Only a single-disk archive is accepted here as well.
                                            if (totalDisks != 1 || diskWithZip64Record != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            i_2.c(handle.source(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException("bad zip: expected ${hex(101075792)} but was ${hex(signature)}")
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDir = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                val totalEntryCount = zip64.readLongLe()
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size to reach
                                                // its 64-bit offset.
                                                zip64.skip(8L)
                                                val zip64EndOfCentralDirectoryOffset = zip64.readLongLe()
                                                // The 64-bit entry count and directory offset
                                                // replace the 16- and 32-bit ones, while the comment
                                                // length from the regular record is kept.
                                                end = ZipEndRecord(entryCount, zip64EndOfCentralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }

                                ArrayList<ZipEntry>().apply {
                                    // Entries are read one after another from the central
                                    // directory start, exactly entryCount times.
                                    i_2.c(handle.source(end.centralDirectoryOffset)).use { source ->
                                        for (entryIndex in 0L until end.entryCount) {
                                            val entry = readEntry(source)
                                            // A local header must lie before the central
                                            // directory; any entry pointing at or past it aborts
                                            // the whole archive.
                                            if (entry.offset >= end.centralDirectoryOffset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // An entry is kept only if AcceptAllPredicate returns
                                            // true for it.
                                            if (AcceptAllPredicate(entry)) add(entry)
                                        }
                                    }
                                }.let { ZipFileSystem(zipPath, fileSystem, buildEntryMap(it)) }
                            } catch (e: Throwable) {
                                // Any failure closes the handle, attaching a close error as
                                // suppressed, and rethrows, so one unreadable jar makes the entire
                                // case 5 call fail.
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // A failure while closing after a successful read is ignored
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar is paired with ClassPathRoot.ROOT rather than with its own
                            // path.
                            zipFileSystem to ClassPathRoot.ROOT
                        }
                    )
                }
            }
            6 -> (captured as ActionFunction)() as m0_2
            7 -> captured as EditFoodFragment
            8 -> (captured as DispatchingLambda)() as m0_2
            9 -> captured as RatingActivity
            10 -> (captured as DispatchingLambda)() as m0_2
            11 -> (captured as ActionFunction)() as m0_2
            12 -> captured as GoalTimeFragment
            13 -> (captured as DispatchingLambda)() as m0_2
            14 -> (captured as ActionFunction)() as m0_2
            15 -> captured as GoalsFragment
            16 -> (captured as DispatchingLambda)() as m0_2
            17 -> (captured as ActionFunction)() as m0_2
            // Case 18 returns the statement created by the captured SupportStatement instead of
            // invoking it.
            18 -> (captured as SupportStatement).createStatement()
            19 -> (captured as ActivityOwnerLambda)() as m0_2
            20 -> (captured as ActionFunction)() as m0_2
            21 -> (captured as ActionFunction)() as m0_2
            22 -> (captured as ActionFunction)() as m0_2
            23 -> (captured as IapLazyProvider)() as m0_2
            24 -> {
                val config = captured as OpenHelperConfig
                // The no-backup directory is used only when a name exists; the database file then
                // gets an absolute path under noBackupFilesDir.
                val delegate: SQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                    OpenHelper(config.context, File(config.context.noBackupFilesDir, config.name!!).absolutePath, DatabaseReference(), config.callback, config.allowDataLossOnRecovery)
                } else {
                    // Otherwise the name, possibly null, is passed through unchanged.
                    OpenHelper(config.context, config.name, DatabaseReference(), config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set on the new helper before it is returned, so callers
                // receive it already configured.
                delegate.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                delegate
            }
            25 -> (captured as IapLazyProvider)() as m0_2
            26 -> (captured as IapLazyProvider)() as m0_2
            // Case 27 is the last explicit index; every higher value goes to the else branch.
            27 -> captured as LanguageFragment
            else -> (captured as DispatchingLambda)() as m0_2
        }
    }
}
