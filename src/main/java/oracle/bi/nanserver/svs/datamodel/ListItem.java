package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Defines a List item.
 * <p>
 * List item has a Key value, Display value and description.
 *
 */
@ClientModel
public class ListItem implements Externalizable {
  /**
   * Constructor.
   */
  public ListItem() {
    super();
  }

  /**
   * Constructor.
   *
   * @param keyValue
   */
  public ListItem(Object keyValue) {
    this.keyValue = keyValue;
  }

  /**
   * Constructor.
   *
   * @param keyValue
   * @param displayValue
   */
  public ListItem(Object keyValue, Object displayValue) {
    this.keyValue = keyValue;
    this.displayValue = displayValue;
  }

  /**
   * Key value.
   */
  private Object keyValue;

  /**
   * Display value.
   */
  private Object displayValue;

  /**
   * Description.
   */
  private String descr;

  /**
   * Get Key value.
   *
   * @return Object
   */
  public Object getKeyValue() {
    return keyValue;
  }

  /**
   * Set key value.
   *
   * @param keyValue
   */
  public void setKeyValue(Object keyValue) {
    this.keyValue = keyValue;
  }

  /**
   * Gets display value for the list item.
   *
   * @return display value of the list item
   */
  public Object getDisplayValue() {
    return displayValue;
  }

  /**
   * Sets the display value of the list item.
   *
   * @param displayValue
   */
  public void setDisplayValue(Object displayValue) {
    this.displayValue = displayValue;
  }

  /**
   * Get the description for the list item.
   *
   * @return description for the list item
   */
  public String getDescr() {
    return descr;
  }

  /**
   * Sets the description of the list item.
   *
   * @param descr
   */
  public void setDescr(String descr) {
    this.descr = descr;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return ClassUtil.toStr(this);
  }


    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
      // Read order must mirror writeExternal: descr, displayValue, keyValue.
      this.descr = (String)Serializer.readObject(input, false, new double[0]);
      this.displayValue = Serializer.readObject(input, false, new double[0]);
      this.keyValue = Serializer.readObject(input, false, new double[0]);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
      // Must stay in step with readExternal: descr, then displayValue, then keyValue.
      Serializer.writeObject(output, this.descr, false, new double[0]);
      Serializer.writeObject(output, this.displayValue, false, new double[0]);
      Serializer.writeObject(output, this.keyValue, false, new double[0]);
    }
}
