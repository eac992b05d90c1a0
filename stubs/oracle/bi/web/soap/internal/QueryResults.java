// Stand-in for the presentation server client's query results page (rowset XML, query id, finished flag).
package oracle.bi.web.soap.internal;

public class QueryResults implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private String queryID;
   private String rowset;
   private boolean finished;

   public String getQueryID()
   {
      return queryID;
   }

   public void setQueryID(String value)
   {
      this.queryID = value;
   }

   public String getRowset()
   {
      return rowset;
   }

   public void setRowset(String value)
   {
      this.rowset = value;
   }

   public boolean isFinished()
   {
      return finished;
   }

   public void setFinished(boolean value)
   {
      this.finished = value;
   }
}
