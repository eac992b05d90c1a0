/*
 * Represents a qualified data reference: an ordered list of StaticMemberGroup plus an optional
 * qualifier, which is either a column-reference target or a measure-target flag. It converts to
 * and from a compact single-quoted JSON-like string (toString and fromString), to and from XML
 * (toXML and fromXML with fromXMLTarget), and to an Externalizable stream. An optional idMap
 * renames the target id when the string form is written.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.expression.ColumnRefExpression;
import oracle.bi.nanserver.svs.model.expression.Expression;

@ClientModel
public class QDR implements Externalizable
{
    /**
     * toString writes these short keys and fromString reads them back, so the two forms match only
     * while both use the same constants.
     */
    static final String MEMBER_GROUPS = "_m";
    static final String QDR_QUALIFIER = "_q";
    static final String TARGET = "_t";
    static final String MEASURE_TARGET = "_p";

    /**
     * Starts empty, but readExternal replaces it with whatever list was stored.
     */
    private List<StaticMemberGroup> memberGroupList = new ArrayList<StaticMemberGroup>();

    private Expression target;
    /**
     * Written to the string form only when target is null; the target takes precedence.
     */
    private boolean measureTarget;

    public boolean isMeasureTarget()
    {
        return measureTarget;
    }

    public void setMeasureTarget(boolean measureTarget)
    {
        this.measureTarget = measureTarget;
    }

    public Expression getTarget()
    {
        return target;
    }

    public void setTarget(Expression target)
    {
        this.target = target;
    }

    public List<StaticMemberGroup> getMemberGroupList()
    {
        return memberGroupList;
    }
    
    public void addMemberGroup(StaticMemberGroup memberGroup)
    {
        memberGroupList.add(memberGroup);
    }

    @Override
    public String toString()
    {
        return toString(null);
    }


    public String toString(Map<String, String> idMap)
    {
        // Returns null when there are no member groups, even if a target or measure flag is set.
        if (memberGroupList.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // For one group G and target id c1 with no idMap the result is {'_m':[G],
        // '_q':{'_t':['c1']}}; with only the measure flag set it ends with '_q':{'_p':true}}.
        sb.append("{'").append(MEMBER_GROUPS).append("':[");
        boolean first = true;
        for (StaticMemberGroup mg : memberGroupList)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                sb.append(", ");
            }

            sb.append(mg.toString(idMap));
        }
        sb.append(']');

        if (target != null)
        {
            String id = target.getId();

            if (idMap != null)
            {
                // An id that is not in the map gives null, and the text null is written in its
                // place.
                id = idMap.get(id);
            }

            sb.append(", '").append(QDR_QUALIFIER).append("':{'");
            sb.append(TARGET).append("':['");
            sb.append(id);
            sb.append("']}");
        }
        else if (measureTarget)
        {
            sb.append(", '").append(QDR_QUALIFIER).append("':{'");
            sb.append(MEASURE_TARGET).append("':");
            sb.append("true");
            sb.append("}");
        }

        sb.append('}');
        
        return sb.toString();
    }

    public static QDR fromString(String jsonStr)throws BISvsException
    {
        return fromString(jsonStr, null);
    }

    public static QDR fromString(String jsonStr, Map<String, String> idMap) throws BISvsException
    {
        try
        {
            QDR qdr = new QDR();

            // org.json accepts the single-quoted keys and strings that toString produces.
            JSONObject obj = new JSONObject(jsonStr);

            if (obj.has(MEMBER_GROUPS))
            {
                // These casts expect an array of objects. Other shapes throw ClassCastException,
                // which is not wrapped, since only JSONException becomes BISvsException.
                JSONArray groups = (JSONArray) obj.get(MEMBER_GROUPS);
                for (int i = 0; i < groups.length();  i++)
                {
                    JSONObject memberGroupJSON = (JSONObject) groups.get(i);
        
                    StaticMemberGroup group = StaticMemberGroup.fromJSON(memberGroupJSON);
                    // Groups for which fromJSON returns null are skipped rather than added.
                    if (group != null)
                    {
                        qdr.addMemberGroup(group);
                    }
                }
            }

            if (obj.has(QDR_QUALIFIER))
            {
                JSONObject qualifier = (JSONObject) obj.get(QDR_QUALIFIER);

                if (qualifier.has(TARGET))
                {
                    JSONArray targets = (JSONArray) qualifier.get(TARGET);
                    if (targets.length() > 0)
                    {
                        // Only the first target id is used, and it is passed both as the column id
                        // and as the duid.
                        String id = (String) targets.get(0);
                        String duid = id;

                        Expression target = new ColumnRefExpression(id, duid);
                        qdr.setTarget(target);
                    }
                }
                else if (qualifier.has(MEASURE_TARGET))
                {
                    // Checked only when no target key is present. A non-boolean value makes
                    // getBoolean throw JSONException, which is wrapped below.
                    qdr.setMeasureTarget(qualifier.getBoolean(MEASURE_TARGET));
                }
            }
        
            return qdr;
        }
        catch (JSONException e)
        {
            throw new BISvsException(e);
        }
    }

    public QDR fromXML(XMLStreamReader xr) throws XMLStreamException
    {
        // Reads events until the end of the QDR element, matched by local name so a saw: prefix
        // still matches. Groups are appended to the existing list, so calling this on a filled QDR
        // adds to it.
        while (xr.hasNext())
        {
            switch (xr.next())
            {
                case XMLEvent.START_ELEMENT:
                {
                    String token  = xr.getName().getLocalPart();

                    if ("staticMemberGroup".equals(token))
                    {
                        StaticMemberGroup group = new StaticMemberGroup();
                        group.fromXML(xr);
                        memberGroupList.add(group);
                    }
                    else if ("target".equals(token))
                    {
                        fromXMLTarget(xr);
                    }
                    break;
                }
                case XMLEvent.END_ELEMENT:
                {
                    String token = xr.getName().getLocalPart();
                    // Other end elements fall through to the default break and are ignored.
                    if ("QDR".equals(token))
                    {
                        return this;
                    }
                }
                default:
                    break;
            }
        }

        // If we get to here it is an error
        throw new XMLStreamException("Invalid QDR XML");

    }

    public void fromXMLTarget(XMLStreamReader xr) throws XMLStreamException
    {
        // Reads until the end of the target element; only columnRefExpr children set target, other
        // elements are ignored, and if several appear the last one wins.
        while (xr.hasNext())
        {
            switch (xr.next())
            {
                case XMLEvent.START_ELEMENT:
                {
                    String token  = xr.getName().getLocalPart();

                    if ("columnRefExpr".equals(token))
                    {
                        ColumnRefExpression regular = new ColumnRefExpression();
                        regular.fromXML(xr, "columnRefExpr");

                        target = regular;
                    }
                    break;
                }
                case XMLEvent.END_ELEMENT:
                {
                    String token = xr.getName().getLocalPart();
                    if ("target".equals(token))
                    {
                        return;
                    }
                }
                default:
                    break;
            }
        }

        // If we get to here it is an error
        throw new XMLStreamException("Invalid Target XML");

        
    }

    public String toXML() throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder();

        // Only member groups and target are written; measureTarget has no XML form, so an XML
        // round trip does not keep it.
        sb.append("<saw:QDR>");

        for (StaticMemberGroup group : memberGroupList)
        {
            sb.append(group.toXML());
        }

        if (target != null)
        {
            sb.append("<saw:target>");
            if (target instanceof ColumnRefExpression)
            {
                // The element is written as sawx:columnRefExpr, whose local name columnRefExpr is
                // what fromXMLTarget looks for when reading.
                sb.append(((ColumnRefExpression) target).toXML("sawx:columnRefExpr"));
            }
            else
            {
                sb.append(target.toXML());
            }
            sb.append("</saw:target>");
        }

        sb.append("</saw:QDR>");
        return sb.toString();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
        result = prime * result + (measureTarget ? 1231 : 1237);
        result = prime * result + ((memberGroupList == null) ? 0 : memberGroupList.hashCode());
        result = prime * result + ((target == null) ? 0 : target.hashCode());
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
        QDR other = (QDR) obj;
        if (measureTarget != other.measureTarget)
        {
            return false;
        }
        if (memberGroupList == null)
        {
            if (other.memberGroupList != null)
            {
                return false;
            }
        }
        else if (!memberGroupList.equals(other.memberGroupList))
        {
            return false;
        }
        if (target == null)
        {
            if (other.target != null)
            {
                return false;
            }
        }
        else if (!target.equals(other.target))
        {
            return false;
        }
        return true;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Reads measureTarget, memberGroupList and target; the order must match writeExternal
        // exactly.
        measureTarget = Serializer.readBoolean(in, false, new double[] {});
        memberGroupList = Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.model.QDR", "memberGroupList", false, new double[] {});
        target = Serializer.readObject(in, false, new double[] {});
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the fields in the order readExternal reads them.
        Serializer.writeBoolean(out, this.measureTarget, false, new double[] {});
        Serializer.writeObject(out, this.memberGroupList, false, new double[] {});
        Serializer.writeObject(out, this.target, false, new double[] {});
    }

}
