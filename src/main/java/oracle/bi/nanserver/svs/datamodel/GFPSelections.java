/*
 * Holds the filter selections gathered from prompts as a map from prompt ids to prompt values, and
 * turns them into one XML filter expression. Each PromptId subclass supplies the left-hand
 * expression (a column formula or a variable), and each PromptValue supplies the operator and the
 * values to compare against. toXML combines one operator expression per map entry under an AND and
 * caches the resulting string. addPromptValue and clear reset that cache. Serialization writes
 * this class's map first and the parent's state after it, and reads them back in the same order.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.TypeUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.ColumnFormula;
import oracle.bi.nanserver.svs.metadata.prompt.PromptOperatorDefn;
import oracle.bi.nanserver.svs.model.expression.ComparisonExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.LogicalExpression;
import oracle.bi.nanserver.svs.model.expression.ValueExpression;
import oracle.bi.nanserver.svs.model.expression.VariableExpression;

/**
 * Class to hold the global filter selections collected from Prompts.
 */
@ClientModel
@SuppressWarnings("serial")
public class GFPSelections extends AbstractXMLizable<GFPSelections> implements Externalizable
{
	
	/**
	 * Shared by the nested prompt id classes and toXML to report a missing id or expression; it is
	 * named after the package, not the class.
	 */
	private static Logger logger = Logger.getLogger( GFPSelections.class.getPackage().getName());

	/**
	 * Prompt value map.
	 */
	private Map<PromptId, PromptValue> promptValueMap = new HashMap<PromptId, PromptValue>();
	
	/**
	 * Cached XML Expression
	 */
	@ClientModel(false)
	private String exprCache = null;

	/**
	 * Gets prompt value map.
	 *
	 * @return promptValueMap
	 */
	public Map<PromptId, PromptValue> getPromptValues()
	{
		// This is the live map, not a copy. Changes made through it do not clear the cached XML;
		// only addPromptValue and clear do.
		return promptValueMap;
	}

	/**
	 * Adds a new prompt value and returns the previous
	 * if it already exists.
	 *
	 * @param pc PromptId
	 * @param pv PromptValue
	 * @return the old value or null
	 */
	public PromptValue addPromptValue(PromptId pc, PromptValue pv)
	{
		// Dropping the cache makes the next toXML rebuild from the updated map.
		exprCache = null;
		// Keys match through the subclass equals and hashCode, so an equal id replaces the earlier
		// entry and its value is returned.
		return promptValueMap.put(pc, pv);
	}
	
	/**
	 * After this, toXML finds no entries and returns null.
	 */
	public void clear()
	{
		exprCache = null;
		promptValueMap.clear();
	}
	
	/**
	 * Unique id for the prompt in GFP Selection.
	 */
	@ClientModel
	public static abstract class PromptId implements Externalizable
	{
		
		/**
		 * Data-type of the id
		 */
		public TypeUtil.DataType dataType = TypeUtil.DataType.UNKNOWN;
		
		/**
		 * The model object which can uniquely identify the prompt.
		 * @return Object
		 */
		public abstract Object getId();
		
		/**
		 * The expression which represents this prompt
		 * @return Expression
		 */
		public abstract Expression getExpression();
		
		/**
		 * Mixing in the class name keeps a column id and a variable id with equal id objects from
		 * sharing this base hash. Subclasses start from this value and then mix in their own
		 * field.
		 */
		@Override
		public int hashCode()
		{	
			Object thisId = getId();			
			return ((thisId == null) ? 0 : thisId.hashCode()) ^ getClass().getName().hashCode();
		}

		/**
		 * Requires the same concrete class and the same id object by identity. Both subclasses
		 * below override this with value comparison.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			
			PromptId other = (PromptId) obj;
			
			if (this.getId() != other.getId()) {
				return false;
			}
			
			return true;
		}

		@Override
		public String toString()
		{
			return ClassUtil.toStr(this);
		}
		
		/* (non-Javadoc)
		 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
		 */
		@Override
		@SuppressWarnings("hiding")
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
		{
			// Subclasses read their own fields first and call this last, matching the order in
			// which writeExternal writes them.
			dataType = (TypeUtil.DataType)Serializer.readObject(in, false, new double[0]);
		}

		/* (non-Javadoc)
		 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
		 */
		@Override
		public void writeExternal(ObjectOutput out) throws IOException
		{
			Serializer.writeObject(out, dataType, false, new double[0]);
		}
	}
	
	/**
	 * Unique prompt Id for Column Formula.
	 */
	@ClientModel
	public static class ColumnPromptId extends PromptId implements Externalizable
	{

		private static final long serialVersionUID = -6363276695409379754L;

		public ColumnFormula id;
		/**
		 * Not used by hashCode, equals or getExpression; it is only carried through serialization.
		 */
		public String  columnId;
		public ColumnPromptId(ColumnFormula cf)
		{
			id = cf;
		}
		
		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = super.hashCode();
			result = prime * result + ((id == null) ? 0 : id.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;

			// Only the formula decides equality. Two ids with equal formulas are the same map key
			// even when columnId or dataType differ.
			if (obj instanceof ColumnPromptId) {
				ColumnPromptId other = (ColumnPromptId)obj;
				if (other.id == null) {
					if (id == null) {
						return true;
					}
					return false;
				}
				return other.id.equals(id);
			}
			
			return false;
		}

		@Override
		public Object getId()
		{
			return id;
		}

		@Override
		public Expression getExpression()
		{
			// A null return leaves the operator expression in toXML without a left-hand operand,
			// since toXML adds one only when it is non-null.
			if (id == null) {
				logger.severe("Prompt Id is null");
				return null;
			}
			Expression expr = id.getExpr();
			
			if (expr == null) {
				logger.severe("Prompt Id Column Formula Expr is null");
				return null;
			}
			
			return expr;
		}
		
		public ColumnPromptId()
		{
			super();
		}
		
		@Override
		public String toString()
		{
			return ClassUtil.toStr(this);
		}
		
		/* (non-Javadoc)
		 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
		 */
		@Override
		@SuppressWarnings("hiding")
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
		{
			// Order is columnId, formula, then the inherited dataType, mirroring writeExternal;
			// changing one side alone breaks the stream.
			columnId = (String)Serializer.readObject(in, false, new double[0]);
			id = (ColumnFormula)Serializer.readObject(in, false, new double[0]);
			super.readExternal(in);
		}

		/* (non-Javadoc)
		 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
		 */
		@Override
		public void writeExternal(ObjectOutput out) throws IOException
		{
			Serializer.writeObject(out, columnId, false, new double[0]);
			Serializer.writeObject(out, id, false, new double[0]);
			super.writeExternal(out);
		}
	}
	
	/**
	 * Unique prompt Id for Variables.
	 */
	@ClientModel
	public static class VariablePromptId extends PromptId implements Externalizable
	{
		public String variableName;
		
		public VariablePromptId(String id)
		{
			variableName = id;
		}
		
		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = super.hashCode();
			result = prime * result + ((variableName == null) ? 0 : variableName.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;
		
			if (obj instanceof VariablePromptId) {
				VariablePromptId other = (VariablePromptId)obj;
				if (other.variableName == null) {
					if (variableName == null) {
						return true;
					}
					return false;
				}
				return other.variableName.equals(variableName);
			}
			
			return false;
		}

		@Override
		public Object getId()
		{
			return variableName;
		}

		@Override
		public Expression getExpression()
		{
			if (variableName == null) {
				logger.severe("Prompt Id has null variable name");
				return null;
			}
			
			// A new expression is built on every call, so callers do not share instances.
			VariableExpression expr = new VariableExpression();
			expr.setVariableName(variableName);
			return expr;
		}
		
		public VariablePromptId()
		{
			super();
		}
		
		@Override
		public String toString()
		{
			return ClassUtil.toStr(this);
		}
		
		/* (non-Javadoc)
		 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
		 */
		@Override
		@SuppressWarnings("hiding")
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
		{
			// The variable name comes before the inherited dataType, as written in writeExternal.
			variableName = (String)Serializer.readObject(in, false, new double[0]);
			super.readExternal(in);
		}

		/* (non-Javadoc)
		 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
		 */
		@Override
		public void writeExternal(ObjectOutput out) throws IOException
		{
			Serializer.writeObject(out, variableName, false, new double[0]);
			super.writeExternal(out);
		}
	}
	
	/**
	 * For the simple case of a single value (or only key values obtained from choice list prompt)
	 * set
	 */
	@ClientModel
	public static class PromptValue implements Externalizable
	{
		
		private static final long serialVersionUID = 4825426259538836529L;

		/**
		 * A list of KeyValues which can be from choice list source or a direct entry
		 */
		private List<Object> keyValues = new ArrayList<Object>();
		
		/**
		 * Operator to be used for the prompt.
		 */
		private PromptOperatorDefn.Operator operator = PromptOperatorDefn.Operator.IN;
		
		/**
		 * Secondary Key value is used for comparison
		 */
		private Object secKeyValue;

		/**
		 * Accessor method which can be overridden.
		 * @return operator
		 */
		public PromptOperatorDefn.Operator getOperator() {
			return operator;
		}

		/**
		 * A null operator is allowed here; toXML replaces it with IN.
		 */
		public void setOperator(PromptOperatorDefn.Operator operator) {
			this.operator = operator;
		}
		
		public Object getSecKeyValue() {
			return secKeyValue;
		}

		public void setSecKeyValue(Object value) {
			this.secKeyValue = value;
		}
		
		public PromptValue()
		{
			super();
		}
		
		public PromptValue(Object obj)
		{
			// The operator stays at its IN default and there is no secondary value, so this builds
			// a plain single-value IN selection.
			this.keyValues.add(obj);
		}
		
		public List<Object> getKeyValues()
		{
			// Returns the live list; toXML turns each element into one value operand.
			return keyValues;
		}
		
		/**
		 * Picks up the first KeyValue. This should be extended to return list
		 * 
		 * @return first key value
		 */
		public Object getKeyValue()
		{
			// An empty list gives null; any values after the first are ignored here.
			if (keyValues.size() > 0) {
				return keyValues.get(0);
			}
			return null;
		}
		
		public void addKeyValue(Object val)
		{
			keyValues.add(val);
		}
		
		public void clear()
		{
			keyValues.clear();
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			// Combines the same three fields that equals compares, so equal values hash alike.
			result = prime * result + ((keyValues == null) ? 0 : keyValues.hashCode());
			result = prime * result + ((operator == null) ? 0 : operator.hashCode());
			result = prime * result + ((secKeyValue == null) ? 0 : secKeyValue.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			PromptValue other = (PromptValue) obj;
			if (keyValues == null) {
				if (other.keyValues != null) {
					return false;
				}
			}
			else if (!keyValues.equals(other.keyValues)) {
				return false;
			}
			if (operator != other.operator) {
				return false;
			}
			if (secKeyValue == null) {
				if (other.secKeyValue != null) {
					return false;
				}
			}
			else if (!secKeyValue.equals(other.secKeyValue)) {
				return false;
			}
			
			return true;
		}

		@Override
		public String toString()
		{
			return ClassUtil.toStr(this);
		}
		
		/* (non-Javadoc)
		 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
		 */
		@Override
		@SuppressWarnings({ "unchecked", "cast", "hiding" })
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
		{
			// The order of keyValues, operator and secKeyValue must match writeExternal.
			keyValues = (List<Object>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.GFPSelections$PromptValue", "keyValues", false, new double[0]);
			operator = (PromptOperatorDefn.Operator)Serializer.readObject(in, false, new double[0]);
			secKeyValue = (Object)Serializer.readObject(in, false, new double[0]);
		}

		/* (non-Javadoc)
		 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
		 */
		@Override
		public void writeExternal(ObjectOutput out) throws IOException
		{
			Serializer.writeObject(out, keyValues, false, new double[0]);
			Serializer.writeObject(out, operator, false, new double[0]);
			Serializer.writeObject(out, secKeyValue, false, new double[0]);
		}
	}

	@Override
	public String toXML() throws XMLStreamException
	{
		// Only a non-null result is reused. A null result, meaning no filter, is rebuilt on every
		// call.
		if (this.exprCache != null) {
			return this.exprCache;
		}
		
		if (promptValueMap == null) {
			exprCache = null;
			return exprCache;
		}
		
		// Collects one operator expression per entry; it is dropped from the output if only one
		// remains.
		LogicalExpression andExpr = new LogicalExpression();
		andExpr.setOp(LogicalExpression.Operator.AND);
		
		for (Map.Entry<PromptId, PromptValue> pvEntry : promptValueMap.entrySet()) {
			PromptId pId = pvEntry.getKey();
			PromptValue pv = pvEntry.getValue();
			// The IN default is written back into the stored PromptValue, not just used locally.
			if (pv.operator == null) {
				pv.operator = PromptOperatorDefn.Operator.IN;
			}

			// Create the Operator expression
			Expression opExpr = pv.operator.getExprByOperator();
			// Added before the BETWEEN handling, which may remove it again.
			andExpr.addExpression(opExpr);
		
			// Peculiar case for between operator
			if (pv.operator == PromptOperatorDefn.Operator.BETWEEN) {
				// Picks the comparison from the bounds that are present. With keyValues [10] and
				// secKeyValue 20 it gives BETWEEN 10 and 20. With [10] and no secondary value it
				// gives >= 10. With an empty list and 20 it gives <= 20. With neither, the
				// expression is removed.
				ComparisonExpression ce = (ComparisonExpression)opExpr;
				if (pv.keyValues != null && pv.keyValues.size() > 0) {
					if (pv.secKeyValue != null) {
						ce.setOp(ComparisonExpression.Operator.BETWEEN);
					}
					else {
						ce.setOp(ComparisonExpression.Operator.GREATER_OR_EQ);
					}	
				}
				else if (pv.secKeyValue != null) {
					ce.setOp(ComparisonExpression.Operator.LESS_OR_EQ);
				}
				else {
					// Do not keep the between expression if no bound is set.
					andExpr.removeExpression(opExpr);
				}
			}

			// The prompt's own expression is added first, so it comes before the value operands.
			if (pId != null) {
				Expression expr = pId.getExpression();
				if (expr != null) {
					opExpr.addExpression(expr);
				}
			}
			else {
				logger.severe("Invalid prompt Id");
			}
			
			if (pv.keyValues != null) {
				for (Object obj: pv.keyValues) {
					// Each key value becomes a typed operand using the prompt id's dataType and is
					// flagged as coming from a prompt.
					ValueExpression valExpr = new ValueExpression(pId.dataType, obj);
					valExpr.setPromptUse(true);
					opExpr.addExpression(valExpr);
				}
			}
			
			// Appended after all key values, so for a BETWEEN it is the upper bound.
			if (pv.secKeyValue != null) {
				ValueExpression valExpr = new ValueExpression(pId.dataType, pv.secKeyValue);
				valExpr.setPromptUse(true);
				opExpr.addExpression(valExpr);
			}
		}
		
		// No entries, or only BETWEEN entries without bounds, give a null result rather than an
		// empty AND.
		if (andExpr.getExprList().size() == 0) {
			exprCache = null;
		}
		else {
			List<Expression> exprList = andExpr.getExprList();
			// A single filter is emitted on its own. For example, one IN prompt yields just that
			// IN expression, while two prompts yield an AND that contains both.
			if (exprList != null && exprList.size() == 1) {
				exprCache = exprList.get(0).toXMLNS();
			}
			else {
				exprCache = andExpr.toXMLNS();
			}
		}
		return exprCache;
	}

	@Override
	public String toString()
	{
		return ClassUtil.toStr(this);
	}
	
	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	@SuppressWarnings({ "unchecked", "hiding" })
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Read before the parent's state, matching writeExternal.
		promptValueMap = (Map<PromptId, PromptValue>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.datamodel.GFPSelections", "promptValueMap", false, new double[0]);
		super.readExternal(in);
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	@SuppressWarnings("hiding")
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject(out, promptValueMap, false, new double[0]);
		super.writeExternal(out);
	}

}
