/*
 * Holds one view's grid placement as row, column, depth and extent, plus a back-reference to a
 * ViewDefn. ViewDefn.setViewLayout writes into it field by field. readExternal and writeExternal
 * move the fields through Serializer in the same alphabetical order.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class ViewLayoutDefn implements Externalizable
{
  private ViewDefn    viewDefn;
  /**
   * Row and column start at -1, and depth and extent at 1, until a setter or readExternal changes
   * them.
   */
  private int         row = -1;
  private int         column = -1;
  private int         depth = 1;
  private int         extent = 1;
  
  public ViewDefn getViewDefn()
  {
    return viewDefn;
  }
  
  public void setViewDefn(ViewDefn viewDefn)
  {
    this.viewDefn = viewDefn;
  }
  
  public int getRow()
  {
    return row;
  }
  
  public void setRow(int row)
  {
    this.row = row;
  }
  
  public int getColumn()
  {
    return column;
  }
  
  public void setColumn(int column)
  {
    this.column = column;
  }
  
  public int getDepth()
  {
    return depth;
  }
  
  public void setDepth(int depth)
  {
    this.depth = depth;
  }
  
  public int getExtent()
  {
    return extent;
  }
  
  public void setExtent(int extent)
  {
    this.extent = extent;
  }

  /**
   * hashCode and equals both cover the four numbers and the viewDefn reference, so two layouts
   * match only when their views are equal too.
   */
  @Override 
  public int hashCode() 
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + column;
    result = prime * result + depth;
    result = prime * result + extent;
    result = prime * result + row;
    result = prime * result + ((viewDefn == null) ? 0 : viewDefn.hashCode());
    return result;
  }
  @Override 
  public boolean equals(Object obj) 
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    if (getClass() != obj.getClass())
    {
      return false;
    }
    ViewLayoutDefn other = (ViewLayoutDefn) obj;
    if (column != other.column)
    {
      return false;
    }
    if (depth != other.depth)
    {
      return false;
    }
    if (extent != other.extent)
    {
      return false;
    }
    if (row != other.row)
    {
      return false;
    }
    if (viewDefn == null) 
    {
      if (other.viewDefn != null)
      {
        return false;
      }
    } 
    else if (!viewDefn.equals(other.viewDefn))
    {
      return false;
    }
    return true;
  }
  @Override 
  public String toString() 
  {
    return ClassUtil.toStr(this);
  }

  /**
   * Reads column, depth, extent, row and then viewDefn, exactly the order writeExternal writes;
   * reordering either side assigns values to the wrong fields.
   */
  @Override 
  public void readExternal(ObjectInput _in) throws IOException, ClassNotFoundException 
  {      
    // members sorted in alphabetical order!
    this.column = Serializer.readInt(_in, false, new double[]{});
    this.depth = Serializer.readInt(_in, false, new double[]{});
    this.extent = Serializer.readInt(_in, false, new double[]{});
    this.row = Serializer.readInt(_in, false, new double[]{});
    this.viewDefn = (ViewDefn)Serializer.readObject(_in, false, new double[]{});
    
  }

  @Override 
  public void writeExternal(ObjectOutput _out) throws IOException 
  {
    // members sorted in alphabetical order!
    Serializer.writeInt(_out, this.column, false, new double[]{});
    Serializer.writeInt(_out, this.depth, false, new double[]{});
    Serializer.writeInt(_out, this.extent, false, new double[]{});
    Serializer.writeInt(_out, this.row, false, new double[]{});
    // The view goes last, as a full object rather than an int.
    Serializer.writeObject(_out, this.viewDefn, false, new double[]{});
  }

}
