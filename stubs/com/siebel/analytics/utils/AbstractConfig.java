// Stand-in for the presentation server client's configuration interface (named settings).
package com.siebel.analytics.utils;

public interface AbstractConfig
{
   String getConfigParam(String name) throws AbstractConfigException;

   void setConfigParam(String name, Object value);

   String getMyJavaServerInfo() throws AbstractConfigException;
}
