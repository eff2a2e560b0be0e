/*
 * Gathers stored ANR report files, keeps those that parse as valid, orders them with a comparator
 * and passes up to five of them as a JSON array to h0_2.w under the key "anr_reports", together
 * with a callback built from the sorted list. The whole pass is one static call that returns
 * nothing; early exits and errors simply end it.
 */
package app.crash;

import androidx.datastore.preferences.protobuf.h0_2;

import app.common.CountryFilterContinuation;

import app.fensatix.FensaTix;

import app.dispatch.ChunkedQueryUtil;

import app.report.ReportData;

import com.facebook.internal.E_2;
import com.facebook.internal.G_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import org.json.JSONArray;

public abstract class AnrReportSender {
   public static final AtomicBoolean sendingInProgress = new AtomicBoolean(false);

   public static final void sendAnrReports() {
      // Does nothing when FensaTix ignores this class. Any throwable inside is recorded to
      // FensaTix instead of propagating.
      if (!FensaTix.isIgnored(AnrReportSender.class)) {
         try {
            // When G_2.B() returns true no files are read and nothing is sent.
            if (G_2.B()) {
               return;
            }

            File reportDir = h0_2.l();
            File[] files;
            // A missing directory and a failed listing (null from listFiles) both become an empty
            // array, so later steps handle zero files without null checks.
            if (reportDir != null) {
               files = reportDir.listFiles(new E_2(5));
               if (files == null) {
                  files = new File[0];
               }
            } else {
               files = new File[0];
            }

            ArrayList reports = new ArrayList(files.length);
            int count = files.length;

            for(int i = 0; i < count; ++i) {
               // Each matched file is parsed into a report before filtering, giving one entry per
               // file.
               reports.add(ChunkedQueryUtil.fromFile(files[i]));
            }

            // Keep only the valid reports
            ArrayList validReports = new ArrayList();
            for (Object report : reports) {
               if (((ReportData)report).isValid()) {
                  validReports.add(report);
               }
            }

            List sorted = CollectionsKt.sortedWith(validReports, new CountryFilterContinuation(5));
            JSONArray array = new JSONArray();
            // At most the first five reports are sent
            Iterator iterator = kotlin.ranges.b_2.e(0, Math.min(sorted.size(), 5)).iterator();

            while(((nb.b_2)iterator).d) {
               int index = ((IntIterator)iterator).nextInt();
               array.put(sorted.get(index));
            }

            // The callback receives the full sorted list, not only the entries placed in the
            // array.
            h0_2.w("anr_reports", array, new NutrientPercentCalculator(sorted, 0));
            return;
         } catch (Throwable e) {
            FensaTix.recordCrash(AnrReportSender.class, e);
            return;
         }
      }

   }
}
