/*
 * Collects the current selections of filter controls, each keyed by a control identifier and
 * holding one or more values with a comparison operator, and turns them into a single AND
 * expression serialized as XML. Callers fill the map with addFilterValue, using
 * ColumnFilterControlId keys built from a column formula or a SQL column string, and then call
 * toXML. toXML caches its text in exprCache, which addFilterValue and clear reset. Edits made
 * through getFilterValues, or on a FilterValue already in the map, are not seen until one of those
 * two runs. Identifiers and values are externalized only for version 2.0 clients.
 */
package oracle.bi.nanserver.svs.datamodel.filter;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil.DataType;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterOperatorDefn;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterOperatorDefn.Operator;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.LogicalExpression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;

@ClientModel
@ClientVersion(value=2.0)
public class FilterControlSelections extends AbstractXMLizable<FilterControlSelections>    implements Externalizable
{
	private static Logger logger= Logger.getLogger(FilterControlSelections.class.getPackage().getName());

    // ******************************************************************************************
    // Fields
    // ******************************************************************************************
    private Map<FilterControlSelections.FilterControlId, FilterControlSelections.FilterValue> filterValueMap = new HashMap<FilterControlSelections.FilterControlId, FilterControlSelections.FilterValue>();
    @ClientModel (false)
    private String exprCache;

    public Map<FilterControlSelections.FilterControlId,FilterControlSelections.FilterValue> getFilterValues()
    {
        return this.filterValueMap;
    }

    public FilterControlSelections.FilterValue addFilterValue(FilterControlSelections.FilterControlId filterControlId, FilterControlSelections.FilterValue value)
    {
        this.exprCache= null;
        // Returns the value previously stored for this id, or null; a second call with an equal id
        // replaces the first selection.
        return this.filterValueMap.put(filterControlId, value);
    }

    public void clear()
    {
        this.exprCache= null;
        this.filterValueMap.clear();
    }
    
    // ******************************************************************************************
    // Nested Classes
    // ******************************************************************************************
	@ClientModel
	@ClientVersion(value=2.0)
    public static abstract class FilterControlId implements Externalizable
    {
        public abstract Object getId();

        public DataType dataType = DataType.UNKNOWN;

        /**
         * Mixes the id's hash with the hash of the concrete class name, so equal ids held by
         * different id classes usually hash differently; a null id contributes 0.
         */
        public int hashCode()
        {
            Object id = this.getId();
            return (id == null ? 0 : id.hashCode()) ^ getClass().getName().hashCode();
        }
        
        /**
         * Supplies the column side of the condition that toXML builds for this control; the result
         * may be null.
         */
        public abstract Expression getExpression();
        
        public String toString()
        {
            return ClassUtil.toStr(this);
        }
        
        public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException
        {
            this.dataType= Serializer.readObject(in, false);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            // Unlike the outer class, this throws IOException for older clients instead of
            // skipping the field.
            if (VersionUtil.isSupportedByClient(null, 2.0))
            {
                Serializer.writeObject(out, this.dataType, false);
            }
            else
            {
                throw new IOException("Backward compatibility check failure");
            }
        }
    }

    @ClientModel
    @ClientVersion(value=2.0)
    public static class FilterValue implements Externalizable
    {
    	// ******************************************************************************************
    	// Constructors
    	// ******************************************************************************************
        public FilterValue()
        {
        }

        /**
         * Starts a selection with a single key value; the operator stays IN.
         */
        public FilterValue(Object keyValue)
        {
            keyValues.add(keyValue);
        }

        // ******************************************************************************************
        // Fields
        // ******************************************************************************************

        private List<Object> keyValues = new ArrayList<Object>();
        /**
         * IN unless changed, and toXML also turns a null operator back into IN before building.
         */
        private FilterOperatorDefn.Operator operator = FilterOperatorDefn.Operator.IN;
        /**
         * The upper bound for BETWEEN. When it is non-null, toXML appends it after keyValues for
         * any operator.
         */
        private Object secKeyValue;

        // ******************************************************************************************
        // Methods
        // ******************************************************************************************
        public Operator getOperator()
        {
            return operator;
        }
        public void setOperator(Operator operator)
        {
            this.operator = operator;
        }

        public void setOperator(String operatorName)
        {
            this.operator = Operator.find(operatorName);
        }

        public Object getSecKeyValue()
        {
            return secKeyValue;
        }

        public void setSecKeyValue(Object secKeyValue)
        {
            this.secKeyValue = secKeyValue;
        }
        
        public List<Object> getKeyValues()
        {
            return keyValues;
        }

        /**
         * Returns the first key value, or null when the list is empty; a stored null element also
         * comes back as null.
         */
        public Object getKeyValue()
        {
            if (keyValues.size()>0)
            {
                return keyValues.get(0);
            }
            else
            {
                return null;
            }
        }

        public void addKeyValue(Object keyValue)
        {
            this.keyValues.add(keyValue);
        }

        public void clear()
        {
            keyValues.clear();
        }

        public String toString()
        {
            return ClassUtil.toStr(this);
        }
        
        public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException
        {
            // Replaces the list wholesale, so the default empty list is discarded. Fields are read
            // in the order writeExternal writes them.
            this.keyValues= Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.filter.FilterControlSelections$FilterValue", "keyValues", false);
            this.operator= Serializer.readObject(in, false);
            this.secKeyValue= Serializer.readObject(in, false);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            if (VersionUtil.isSupportedByClient(null, 2.0))
            {
                Serializer.writeObject(out, this.keyValues, false);
                Serializer.writeObject(out, this.operator, false);
                Serializer.writeObject(out, this.secKeyValue, false);
            }
            else
            {
                throw new IOException("Backward compatibility check failure");
            }
        }
    }
    
    @ClientModel
    @ClientVersion(value=2.0)
    public static class ColumnFilterControlId extends FilterControlId implements Externalizable
    {

        public ColumnFilterControlId(ColumnFormula id)
        {
            this.id = id;
        }

        /**
         * Wraps the string in a SQLExpression inside a new ColumnFormula; this constructor leaves
         * the columnId field null.
         */
        public ColumnFilterControlId(String columnId)
        {
            ColumnFormula columnFormula= new ColumnFormula();
            columnFormula.setExpr(new SQLExpression(columnId));
            this.id = columnFormula;
        }

        public ColumnFormula id;
        /**
         * Serialized alongside id, but equals, hashCode and getExpression do not use it.
         */
        public String columnId;

        /**
         * Compares only the formulas. Two null formulas are equal; otherwise ColumnFormula.equals
         * decides, called on the other object's formula. An instance of any subclass of
         * ColumnFilterControlId can match.
         */
        public boolean equals(Object other)
        {
            if (other == this)
            {
                return true;
            }
            else if (other instanceof ColumnFilterControlId)
            {
            	ColumnFilterControlId castedOther = (ColumnFilterControlId) other;
                if (castedOther.id == null && this.id == null)
                {
                    return true;
                }
                else
                {
                    if  (castedOther.id != null)
                    {
                        return castedOther.id.equals(this.id);
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }
        }

        @Override
        public Object getId()
        {
            return this.id;
        }
        
        /**
         * Returns the formula's expression. When the formula or its expression is missing, it logs
         * at SEVERE and returns null, and toXML then adds no column to the condition.
         */
        public Expression getExpression()
        {    	
        	if  (this.id == null)
        	{
        		logger.severe("Filter Id is null");
        		return null;
        	}
        	Expression expr= this.id.getExpr();
        	if  (expr == null)
        	{
        		logger.severe("Filter Id Column Formula Expr is null");
        		return null;
        	}
            return expr;
        }        

        public ColumnFilterControlId()
        {
            super();
        }

        public String toString()
        {
            return ClassUtil.toStr(this);
        }
        public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException
        {
            // The order is columnId, then id, then the inherited dataType, matching writeExternal.
            this.columnId= Serializer.readObject(in, false);
            this.id= Serializer.readObject(in, false);
            super.readExternal(in);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            // Older clients skip columnId and id here, and the superclass call then throws
            // IOException for them.
            if (VersionUtil.isSupportedByClient(null, 2.0))
            {
                Serializer.writeObject(out, this.columnId, false);
                Serializer.writeObject(out, this.id, false);
            }
            super.writeExternal(out);
        }
    }

    /**
     * Builds one child condition per map entry under an AND and returns the result as namespaced
     * XML, or null when there are no conditions. For example, a BETWEEN entry with keyValues [10]
     * and secKeyValue 20 gives a BETWEEN comparison holding the column, 10 and 20. With keyValues
     * empty, the same entry becomes LESS_OR_EQ holding the column and 20.
     */
    public String toXML() throws XMLStreamException
    {
        if (exprCache != null)
        {
            return exprCache;
        }

        // A null map yields null without building anything.
        if (filterValueMap == null)
        {
            this.exprCache= null;
            return exprCache;
        }

        LogicalExpression expr = new LogicalExpression();
        expr.setOp(LogicalExpression.Operator.AND);
        Iterator<Entry<FilterControlId, FilterValue>> iterator = this.filterValueMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<FilterControlId, FilterValue> entry = iterator.next();
            FilterControlId key = entry.getKey();
            FilterValue value = entry.getValue();
            // Writes IN back into the stored FilterValue, so calling toXML permanently replaces a
            // null operator.
            if (value.operator == null)
            {
                value.operator= Operator.IN;
            }

            // Each operator supplies its own expression, which is added to the AND before its
            // children are filled in.
            Expression operatorExpr = value.operator.getExprByOperator();
	        expr.addExpression(operatorExpr);
	        
	        // The cast requires getExprByOperator to return a ComparisonExpression for BETWEEN.
	        // The comparison is narrowed by which bounds are present: both give BETWEEN, only the
	        // low bound gives GREATER_OR_EQ, only the high bound gives LESS_OR_EQ.
	        if  (value.operator == Operator.BETWEEN)
	        {
	        	ComparisonExpression betExpr= (ComparisonExpression)operatorExpr;
	            if  (value.keyValues != null && value.keyValues.size() > 0)
	            {
	            	if (value.secKeyValue != null)
	            	{
	                    betExpr.setOp(ComparisonExpression.Operator.BETWEEN);            		
	            	}
	            	else
	            	{
	                    betExpr.setOp(ComparisonExpression.Operator.GREATER_OR_EQ);            		
	            	}
	            }
	            else if  (value.secKeyValue != null)
	            {
	                betExpr.setOp(ComparisonExpression.Operator.LESS_OR_EQ);            		
	            }
	            else
	            {
                    // With neither bound, the condition is dropped from the AND; the steps below
                    // still fill the detached expression, which has no effect on the output.
                    expr.removeExpression(operatorExpr);
	            }
	        }
	        
	        // The column expression is added first, ahead of the values.
	        if  (key != null)
	        {
	        	Expression idExpr= key.getExpression();
	        	if  (idExpr != null)
	        	{
	        		operatorExpr.addExpression(idExpr);
	        	}
	        	
	        }
	        else
	        {
	        	logger.severe("Invalid filterControl Id");
	        }
	        // Each key value becomes a ValueExpression typed by the id's dataType and flagged for
	        // prompt use. An empty list adds nothing; only a null list leads to the else branch.
	        if (value.keyValues!= null)
	        {
		        Iterator<Object> keyIterator= value.keyValues.iterator();
		        while (keyIterator.hasNext())
		        {
                    ValueExpression valueExpr= new ValueExpression(key.dataType,keyIterator.next());
	                valueExpr.setPromptUse(true);
		            operatorExpr.addExpression(valueExpr);					
		        }
	        }
	        else
	        {
	        	// When there is no key value list, operators other than the two null tests and
	        	// BETWEEN get a fixed placeholder value.
	        	if  (value.operator != Operator.NULL_ && value.operator != Operator.NOT_NULL && value.operator != Operator.BETWEEN)
	        	{
	                ValueExpression valueExpr= new ValueExpression(key.dataType,"*)nqgtu(*");
	                valueExpr.setPromptUse(true);
		            operatorExpr.addExpression(valueExpr);			        	
	        	}
	        }
            // secKeyValue is appended last, so a BETWEEN condition holds its children in the order
            // column, low, high.
            if (value.secKeyValue!= null)
            {
                ValueExpression valueExpr= new ValueExpression(key.dataType, value.secKeyValue);
                valueExpr.setPromptUse(true);
                operatorExpr.addExpression(valueExpr);                  
            }
        }

        // An empty AND, e.g. from an empty map or from BETWEEN entries that were all dropped,
        // returns null and leaves the cache empty, so the next call rebuilds.
        if  (expr.getExprList().size()==0)
        {
            this.exprCache= null;
        }
        else
        {
        	this.exprCache= expr.toXMLNS();
        }
        return this.exprCache;
    }

    public String toString()
    {
        return ClassUtil.toStr(this);
    }
    
    public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException
    {
        // Replaces the whole map; exprCache is not touched here.
        this.filterValueMap= Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.filter.FilterControlSelections", "filterValueMap",  false);
        super.readExternal(in);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Older clients get only the superclass state; the map is skipped.
        if (VersionUtil.isSupportedByClient(null, 2.0))
        {
            Serializer.writeObject(out, this.filterValueMap, false);
        }
        super.writeExternal(out);
    }
    
}
