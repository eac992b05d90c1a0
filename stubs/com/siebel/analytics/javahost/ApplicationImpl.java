// Stand-in for the host program's application class: the holder of the component class loader.
package com.siebel.analytics.javahost;

/**
 * InstrumentationHelper names this class as the holder of the component class loader:
 * SelfAttacherAgent.loadAgent stores the caller's context class loader in compClassLoader, and
 * the agent reads it back to load the instrumentation worker and its property files.
 */
public class ApplicationImpl
{
  public static ClassLoader compClassLoader;
}
