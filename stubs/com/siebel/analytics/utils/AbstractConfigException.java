// Stand-in for the presentation server client's configuration error.
package com.siebel.analytics.utils;

public class AbstractConfigException extends Exception
{
   private static final long serialVersionUID = 1L;

   public AbstractConfigException(String message)
   {
      super(message);
   }
}
