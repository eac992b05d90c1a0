// Stand-in for the presentation server client's version information.
package com.siebel.analytics.utils;

public final class Version
{
   private Version()
   {
   }

   /** The stand-in server speaks the current generation (no separate company-shared root). */
   public static boolean is12c()
   {
      return true;
   }
}
