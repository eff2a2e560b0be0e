/*
 * Holds a ChunkLoaderCallback and a CaloriesDailyConverters together as two final references, both
 * set once in the constructor.
 */
package app.ui.attrs;

import ads.ChunkLoaderCallback;

public final class LoadParams {
   public final ChunkLoaderCallback selection;
   public final CaloriesDailyConverters source;

   public LoadParams(ChunkLoaderCallback selection, CaloriesDailyConverters source) {
      this.selection = selection;
      this.source = source;
   }
}
