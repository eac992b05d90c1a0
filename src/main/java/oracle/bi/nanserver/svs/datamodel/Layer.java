package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Layer of an edge of a data model's axis.
 *
 */
@ClientModel
@SuppressWarnings("serial")
public class Layer extends DataModelElementImpl implements Externalizable
{
	

	// Nested Types

	/**
	 * Enumeration of properties which describes a Layer (Dimension).
	 * Property has a key referencing it.
	 */
	@ClientModel
	public enum LayerProperty
	{
		
		/**
		 * For instance: "DRank"
		 */
		LAYER_ID( 0, "layerId"),
		
		/**
		 * Localized name of this layer
		 */
		LAYER_DISPLAYNAME( 1, "layerDisplayName"),
		
		LAYER_ISMEASURE( 2, "layerIsMeasure"),
		LAYER_ISHIERARCHICAL( 3, "layerIsHierarchy"),
        
		/**
		 * Determines if the layer can be pivoted or not.
		 */
		LAYER_CANPIVOT( 4, "layerCanPivot"),

		/**
		 * Determines if the layer is drilable or not. If this is false, header cannot be drilled on.
		 */
		LAYER_HEADER_DRILLABLE(5, "layerHeaderDrillable"),
		
		/**
		 * Depth associated to this layer.
		 */
		LAYER_LEVEL_COUNT( 6, "layerlevelCount"),
		
		LAYER_ISMEASURE_ATTRIBUTE( 7, "layerIsMeasureAttribute"),

		LAYER_ISVISIBLE( 8, "layerIsVisible"),
		
		LAYER_ISLEVEL( 9, "layerIsLevel"),
		
		LAYER_HAS_EMBEDDED_VIEW( 10, "layerHasEmbeddedView"),
		
		LAYER_HAS_PARTIAL_LAST_ITEM( 11, "layerHasPartialLastItem"),
		
		LAYER_SORT_POSITION( 12, "zeroBasedLayerSortPosition"),
		
		@ClientVersion(3.0)
		LAYER_HAS_SUBTOTAL( 13, "layerHasSubTotal"),
		
		/**
		 * Default value for this layer.
		 */
		LAYER_DEFAULT_VALUE( 21, CellProperty.DEFAULT_VALUE.getPropertyKey()),

        /**
         * The id of a format specification that is used to convert the cell property value into a string 
         */
        FORMAT_SPEC_ID(23, "formatSpecId"), 
		 
        /**
         * The drill on translated label of the current layer (row or col header).
         */
        LAYER_DRILL_ON_TRANSLATED(24,"layerDrillOn");
		
		private int id;
		private String propertyKey;
		
		private static Map<Integer, LayerProperty> valueMap;
		
		// Called from the constructor, so the map is created lazily
		private void addToValueMap()
		{
			// Enum constants are built before static initializers run, so a field initializer
			// would replace the map filled here; it must be created lazily.
			if(valueMap == null)
			{
				valueMap = new HashMap<Integer, LayerProperty>(13);
			}
			valueMap.put(this.id, this);
		}
		
		/**
		 * @param id
		 * @param propertyKey
		 */
		private LayerProperty(int id, String propertyKey)
		{
			this.id = id;
			this.propertyKey = propertyKey;
			addToValueMap();
		}
		
		/**
		 * Obtains the enumeration value.
		 * 
		 * @return value for this enum property
		 */
		public int getId()
		{
			return id;
		}
		
		/**
		 * Finds the LayerProperty with the given id.
		 * 
		 * @param id
		 * @return the property or null
		 */
		public static LayerProperty find(int id)
		{
			// An unknown id returns null.
			return valueMap.get(id);
		}
		
		/**
		 * Key which identifies the set of properties related to this layer within the DataModel instance.
		 * 
		 * @return key
		 */
		public String getPropertyKey()
		{
			return propertyKey;
		}
	}
	
//	Properties
	
	private Edge edge;
	private Map<LayerProperty, Object> enumPropValueMap;
	
	/**
	 * Data points associated with this layer.
	 */
	private Map<CompositeKey, List<Item>> layerItems;
	
//	Methods

	/**
	 * Constructor calls {@link #layerItems} HashMap constructor.
	 * 
	 * @param edge Edge to which this Layer is associated.
	 */
	public Layer( Edge edge)
	{
		super();
		// EnumMap keeps properties in LayerProperty declaration order and accepts only
		// LayerProperty keys.
		enumPropValueMap = new EnumMap<LayerProperty, Object>( LayerProperty.class);
		layerItems = new HashMap<CompositeKey, List<Item>>();
		this.edge = edge;
	}
	
	/**
	 * Adds a new item to this layer's: {@link #layerItems} list. The items are collected in a list ordered by slice id.
	 * 
	 * @param item
	 * @param sliceKey a composite key made on all layer value defininf the layer.
	 */
	void addItem( Item item, CompositeKey sliceKey)
	{
		List<Item> list = layerItems.get( sliceKey);
		if( list == null)
		{
			list = new ArrayList<Item>();
			
			layerItems.put( sliceKey, list);
		}
		
		// Items are kept in insertion order within each slice; callers must add them in slice
		// order.
		list.add( item);
		
		// The index is one-based: the first item in a slice gets 1, the third gets 3.
		item.setIndex( list.size()); // this will be slice index
	}
	
	/**
	 * How many items are associated to the indicated slice context, for this layer. 
	 * 
	 * @param sliceKey composite key made of all the level value of this slice and the other layers of the same edge (if more on this edge).
	 * @return number of items found.
	 */
	public int getItemCount( CompositeKey sliceKey)
	{
		// A slice with no items returns 0, not an error.
		List<Item> list = layerItems.get( sliceKey);
		
		if( list == null)
		{
			return 0;
		}
		
		return list.size();
	}
	
	/**
	 * Obtains the edge to which this layer is associated.
	 * 
	 * @return edge
	 */
	public Edge getEdge()
	{
		return edge;
	}
	
	/**
	 * Finds the collection of items per layer per slice.
	 * 
	 * @param layerItemsKey
	 * @return listValue or null.
	 */
	public List<Item> getLayerItems( CompositeKey layerItemsKey)
	{
		// Returns the live list, or null when the slice has no items.
		return layerItems.get( layerItemsKey);
	}
	
	/**
	 * Sets values on the indicated property and returns the previous value.
	 * 
	 * @param enumLayerProperty
	 * @param object
	 * @return previous value or null
	 */
	public Object setPropValue( LayerProperty enumLayerProperty, Object object)
	{
		return enumPropValueMap.put( enumLayerProperty, object);
	}

	/**
	 * Obtains the value of this layer's property.
	 * 
	 * @param enumLayerProperty
	 * @return value of the property or null
	 */
	public Object getPropValue( LayerProperty enumLayerProperty)
	{
		return enumPropValueMap.get( enumLayerProperty);
	}
	
	/**
	 * Obtains the value for {@link LayerProperty#LAYER_DEFAULT_VALUE}
	 * 
	 * @return value or null
	 */
	@Override
	public Object getPropValue()
	{
		return getPropValue( LayerProperty.LAYER_DEFAULT_VALUE);	// convenience method
	}
	
	/**
	 * All the properties for this Layer.
	 * @return mutable map. 
	 */
	public Map<LayerProperty, Object> getPropEnumValues()
	{
		return enumPropValueMap;
	}

	/**
	 * No-argument constructor used for de-serialization.
	 */
	public Layer() {}
	
	// toString
	
	/**
	 * @see oracle.bi.nanserver.fwk.util.ClassUtil#toStr(Object)
	 * @return string form of the object.
	 */
	@Override
	public String toString()
	{
		return ClassUtil.toStr( this);
	}
	
	// readExternal
	
	/**
	 * Class de-serialization method.
	 * 
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	@Override
	@SuppressWarnings( {"hiding", "unchecked"})
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// The read order must mirror writeExternal: edge, properties, items, then the superclass
		// state.
		edge = (Edge) Serializer.readObject( in, false, new double[0]);
		enumPropValueMap =  (Map<LayerProperty, Object>) Serializer.readGenericObject( in, "oracle.bi.nanserver.svs.datamodel.Layer", "enumPropValueMap", false, new double[0]);
		layerItems =  (Map<CompositeKey, List<Item>>) Serializer.readGenericObject( in, "oracle.bi.nanserver.svs.datamodel.Layer", "layerItems", false, new double[0]);
		
		super.readExternal(in);
	}

	// writeExternal
	
	/**
	 * Class serialization method.
	 * 
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	@Override
	@SuppressWarnings("hiding")
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Serializer.writeObject( out, edge, false, new double[0]);
		Serializer.writeObject( out, enumPropValueMap, false, new double[0]);
		Serializer.writeObject( out, layerItems, false, new double[0]);
		
		super.writeExternal(out);
	}
}
