package com.siebel.analytics.javahost;

/**
 * Stand-in for the host program's application class. InstrumentationHelper names it as the
 * holder of the component class loader: SelfAttacherAgent.loadAgent stores the caller's context
 * class loader in compClassLoader, and the agent reads it back to load the instrumentation worker
 * and its property files.
 */
public class ApplicationImpl
{
  public static ClassLoader compClassLoader;
}
