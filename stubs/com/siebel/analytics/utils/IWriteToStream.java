// Stand-in for the presentation server client's request body writer.
package com.siebel.analytics.utils;

import java.io.IOException;
import java.io.OutputStream;

public interface IWriteToStream
{
   void writeTo(OutputStream os) throws IOException;
}
