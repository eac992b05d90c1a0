package oracle.bi.nanserver.svs.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.StringUtil;
import oracle.bi.nanserver.svs.model.expression.Expression;
import oracle.bi.nanserver.svs.model.expression.SQLExpression;

public class ReportUtil
{

  /**
   * Get the subjectarea, table and column. Specifically, use this method for
   * obtaining sat,table,col for a "formula" stored in a filter definition, not
   * for filters that are stored in-line.
   *
   * For a two token formula the given subjectarea is used as the first element.
   * For a four token formula the two middle tokens are joined into the table name.
   *
   * returns null if the input is null, a string literal or cannot be parsed in 2 to 4 tokens.
   */
  public static String[] getSATableColumn(String sa, String formula, boolean treatAsFormula)
  {
    if (formula==null)
      return null;

    // Handle the string literal case before worrying about "XSA" case.
    if (isStringLiteralFormula(formula))
      return null;

    // Splitting is on every dot, including dots inside double quotes, so a quoted name that
    // contains a dot adds a token; "a"."b.c"."d" yields four tokens and goes down the four-token
    // path.
    String tokens[] = formula.split("\\.");

    if ((tokens.length < 2) || (tokens.length > 4))
      return null;

    // With four tokens the middle two are rejoined with a dot into one table name, for example
    // a.s.t.c gives {a, s.t, c}.
    if (tokens.length == 4)
    {
      // Join the two middle tokens into the table name.
      if (treatAsFormula)
      {
        String tableToken = StringUtil.unDoubleQuote(tokens[1]);
        tableToken = tableToken.concat(".");
        tableToken = tableToken.concat(StringUtil.unDoubleQuote(tokens[2]));
        String ret[] = { StringUtil.unDoubleQuote(tokens[0]), tableToken,
            StringUtil.unDoubleQuote(tokens[3]) };
        return ret;
      }
      else
      {
        String tmp = tokens[1].concat(".");
        String token = tmp.concat(tokens[2]);
        String ret[] = { tokens[0], token, tokens[3] };
        return ret;
      }
    }
    else
    {
      if (tokens.length == 3) // database table column or subjectarea table column.
      {
        // A leading "XSA(" prefix is split off at the first '(' so that only the text after it is
        // used as the subject area; any further '(' in the token is dropped, because only element
        // 1 is kept.
        String subjectArea[] = tokens[0].split("\\("); // XSA(
        if (treatAsFormula)
        {
          String ret[] = {
              (subjectArea.length == 1) ? StringUtil.unDoubleQuote(tokens[0])
                  : StringUtil.unDoubleQuote(subjectArea[1]),
              StringUtil.unDoubleQuote(tokens[1]),
              StringUtil.unDoubleQuote(tokens[2]) };
          return ret;
        }
        else
        {
          String ret[] = { (subjectArea.length == 1) ? tokens[0] : subjectArea[1], tokens[1],
              tokens[2] };
          return ret;
        }
      }
      else
      {
        // A two-token formula has no subject area of its own, so the caller's sa is used; when
        // treatAsFormula is set, sa is unquoted too, so it must not be null on that path.
        if (treatAsFormula)
        {
          String ret[] = { StringUtil.unDoubleQuote(sa), StringUtil.unDoubleQuote(tokens[0]),
              StringUtil.unDoubleQuote(tokens[1]) };
          return ret;
        }
        else
        {
          String ret[] = { sa, tokens[0], tokens[1] };
          return ret;
        }
      }
    }
  }

  /**
   * Get the subjectarea, table and column. Specifically, use this method for
   * obtaining sat,table,col for a "formula" stored in a filter definition, not
   * for filters that are stored in-line.
   *
   * e.g. If the input is "ansijoins"."sales"."category", the
   * return value is an array consisting of "ansijoins","sales","category".
   *
   * For a two token formula the subjectarea element is null.
   *
   * returns null if the input is null, a string literal or cannot be parsed in 2 to 4 tokens.
   */
  public static String[] getSATableColumn(String formula, boolean treatAsFormula)
  {
    if (formula==null)
      return null;

    // Handle the string literal case before worrying about "XSA" case.
    if (isStringLiteralFormula(formula))
      return null;

    // The split is the same as in the three-argument overload; the two differ only in the
    // two-token case, where the subject area element stays null.
    String tokens[] = formula.split("\\.");

    if ((tokens.length < 2) || (tokens.length > 4))
      return null;

    if (tokens.length == 4)
    {
      // Join the two middle tokens into the table name.
      if (treatAsFormula)
      {
        String tableToken = StringUtil.unDoubleQuote(tokens[1]);
        tableToken = tableToken.concat(".");
        tableToken = tableToken.concat(StringUtil.unDoubleQuote(tokens[2]));
        String ret[] = { StringUtil.unDoubleQuote(tokens[0]), tableToken,
            StringUtil.unDoubleQuote(tokens[3]) };
        return ret;
      }
      else
      {
        String tmp = tokens[1].concat(".");
        String token = tmp.concat(tokens[2]);
        String ret[] = { tokens[0], token, tokens[3] };
        return ret;
      }
    }
    else
    {
      if (tokens.length == 3) // database table column or subjectarea table column.
      {
        // For "XSA(x" the token splits into ["XSA", "x"] and "x" becomes the subject area; without
        // a '(' the whole token is used.
        String subjectArea[] = tokens[0].split("\\("); // XSA(
        if (treatAsFormula)
        {
          String ret[] = {
              (subjectArea.length == 1) ? StringUtil.unDoubleQuote(tokens[0])
                  : StringUtil.unDoubleQuote(subjectArea[1]),
              StringUtil.unDoubleQuote(tokens[1]),
              StringUtil.unDoubleQuote(tokens[2]) };
          return ret;
        }
        else
        {
          String ret[] = { (subjectArea.length == 1) ? tokens[0] : subjectArea[1], tokens[1],
              tokens[2] };
          return ret;
        }
      }
      else
      {
        if (treatAsFormula)
        {
          String ret[] = { null, StringUtil.unDoubleQuote(tokens[0]),
              StringUtil.unDoubleQuote(tokens[1]) };
          return ret;
        }
        else
        {
          String ret[] = { null, tokens[0], tokens[1] };
          return ret;
        }
      }
    }
  }

  /**
   * Get the subjectarea of a formula. A formula such as used in a filter.
   *
   * e.g. "ansijoins"."salesmetrics"."revenue"
   */
  public static String getSubjectArea(String formula) throws BISvsException
  {
    // Quotes are kept (treatAsFormula is false), so the returned subject area may still be
    // double-quoted; a two-token formula gives null.
    String ret[] = getSATableColumn(formula,false);
    if (ret==null)
      return null;

    return ret[0];
  }

  /**
   * Get the SubjectArea of a formula expression. Return null if the formula is not a simple SQLExpression.
   */
  public static String getSubjectArea(Expression f) throws BISvsException
  {
    if (f == null)
    {
      return null;
    }
    if (!(f instanceof SQLExpression))
    {
      return null;
    }
    SQLExpression exp = (SQLExpression) f;
    // Only simple SQL expressions are parsed; for any other expression the subject area is null
    // rather than a guess.
    if (!exp.isSimple())
    {
      return null;
    }
    String formula = exp.getSQL();
    return getSubjectArea(formula);
  }

  /**
   * Returns a two element array with table name and the column name in the first and second element.
   *
   * e.g. "ansijoins"."salesmetrics"."revenue" or "salesmetrics"."revenue"
   *
   * returns null if the input is null, a string literal or cannot be parsed in 2 or 3 tokens.
   */
  public static String[] getTableColumn(String formula, boolean treatAsFormula)
  {
    if (formula==null)
      return null;

    // Handle the string literal case before worrying about "XSA" case.
    if (isStringLiteralFormula(formula))
      return null;

    String tokens[] = formula.split("\\.");

    // Unlike getSATableColumn, a four-token formula is rejected here, so a table name containing a
    // dot returns null.
    if ((tokens.length < 2) || (tokens.length > 3))
      return null;

    if (tokens.length == 3) // subjectarea table column
    {
      if (treatAsFormula)
      {
        String ret[] = { StringUtil.unDoubleQuote(tokens[1]), StringUtil.unDoubleQuote(tokens[2]) };
        return ret;
      }
      else
      {
        String ret[] = { tokens[1], tokens[2] };
        return ret;
      }

    }
    else // == 2
    {
      if (treatAsFormula)
      {
        String ret[] = { StringUtil.unDoubleQuote(tokens[0]), StringUtil.unDoubleQuote(tokens[1]) };
        return ret;
      }
      else
      {
        String ret[] = { tokens[0], tokens[1] };
        return ret;
      }
    }
  }

  /**
   * removes given column IDs from the given column IDs list; the given column IDs not existing in the target
   * column IDs list are accepted/ignored. returns true if all columns have been removed; false otherwise.
   *
   * @param columnIds
   *    the list of column IDs to be modified.
   *
   * @param remColids
   *    the list of column IDs to be removed.
   *
   * @return
   *    true if all given column IDs being found in the list of column IDs; false otherwise.
   */
  public static boolean removeColumns(List<String> columnIds, List<String> remColids)
  {
    // With nothing to remove, the result is true only when the target list is empty as well; a
    // non-empty target with an empty removal list gives false.
    if (remColids == null || remColids.size() == 0)
    {
      if ((columnIds == null) || (columnIds.size() == 0))
      {
        return true;
      }
      return false;
    }
    if (columnIds == null || columnIds.size() == 0)
    {
      return false;
    }
    List<String> foundIds = new ArrayList<String>(remColids.size());
    // Matching walks the target list, so a target ID repeated twice is counted twice; that can
    // make allFound true even when a removal ID is missing, or false when IDs are duplicated.
    for (String columnId : columnIds)
    {
      boolean found = false;
      for (String remColId : remColids)
      {
        // A null entry in remColids throws a NullPointerException here once columnIds is
        // non-empty.
        if (remColId.equals(columnId))
        {
          found = true;
          break;
        }
      }
      if (found)
      {
        foundIds.add(columnId);
      }
    }
    // The count is taken before removeAll, because removal empties foundIds' matches out of
    // columnIds; removeAll deletes every occurrence of each found ID.
    boolean allFound = (foundIds.size() == remColids.size());
    columnIds.removeAll(foundIds);
    return allFound;
  }

  /**
   * removes the given column ID from the given column IDs list; the given column ID not existing in the
   * target column IDs list is accepted/ignored. returns true if the column has been removed; false otherwise.
   *
   * @param columnIds
   *    the list of column IDs to be modified.
   *
   * @param remColId
   *    the column ID of the column to be removed.
   *
   * @return
   *    true if the column ID has been removed; false otherwise.
   */
  public static boolean removeColumn(List<String> columnIds, String remColId)
  {
    // Wrapping the ID in a one-element list means the result is true when the ID was present at
    // least once.
    List<String> _l = new ArrayList<String>(1);
    _l.add(remColId);
    return removeColumns(columnIds, _l);
  }

  /**
   * gets the list of column IDs of the given list of columns.
   *
   * @param columns
   *    the list of columns.
   *
   * @return
   *    the list of column IDs.
   */
  public static List<String> getColumnIds(List<ColumnDefn> columns)
  {
    return getColumnIds(columns, false) ;
  }

  /**
   * gets the list of column IDs of the given list of columns.
   *
   * @param columns
   *    the list of columns.
   * @param excludeMeasureList
   *    'true' to not include '_measureList' column Defn ID.
   *    'false' to include '_measureList' column Defn ID.
   *
   * @return
   *    the list of column IDs.
   */
  public static List<String> getColumnIds(List<ColumnDefn> columns, boolean excludeMeasureList)
  {
    if (columns == null)
    {
      return null;
    }
    List<String> colIds = new ArrayList<String>(columns.size());
    for (ColumnDefn coldef : columns)
    {
      // A MeasureListColumnDefn entry is skipped only when excludeMeasureList is true; every other
      // column is always kept, in the same order.
      if ( !( (coldef instanceof MeasureListColumnDefn) && excludeMeasureList) )
        colIds.add(coldef.getId());
    }
    return colIds;
  }

  /**
   * gets the list of column IDs of the non-measure columns of the given list of columns.
   *
   * @param columns
   *    the list of columns.
   *
   * @return
   *    the list of column IDs.
   */
  public static List<String> getAttributeColumnIds(List<ColumnDefn> columns)
  {
    if (columns == null)
    {
      return null;
    }
    List<String> colIds = new ArrayList<String>();
    for (ColumnDefn coldef : columns)
    {
      if (!coldef.isMeasureColumn())
      {
        colIds.add(coldef.getId());
      }
    }
    return colIds;
  }

  /**
   * check whether a list of columns contains a '_measureList' column.
   *
   * @param columns
   *    the list of columns.
   *
   * @return
   *    'true' if the list of columns contains a '_measureList' column Defn; false otherwise.
   */
  public static boolean hasMeasureListColumn(List<ColumnDefn> columns)
  {
    if (columns == null)
    {
      return false;
    }
    for (ColumnDefn coldef : columns)
    {
      if (coldef instanceof MeasureListColumnDefn)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * checks whether a list of columns contains a '_measureList' column.
   *
   * @param columnIds
   *    the list of column IDs.
   *
   * @return
   *    'true' if the list of column IDs contains an '_measureList' column ID; false otherwise.
   */
  public static boolean hasMeasureListColumnFromIds(List<String> columnIds)
  {
    if (columnIds == null)
    {
      return false;
    }
    for (String colId : columnIds)
    {
      if (MeasureListColumnDefn.isMeasureColumnDefnId(colId))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * converts a formula to double-quoted string.
   *
   * @param formula
   *  the formula to be converted.
   * @return
   *  the double-quoted formula if formula was converted; 'null' if the input formula is null.
   */
  public static String getDoubleQuotedFormula(String formula) throws BISvsException
  {
    if (formula == null)
    {
      return null;
    }
    String[] parts = formula.split("\\.");
    if (parts.length == 2)
    {
      return StringUtil.doubleQuote(parts[0]) + '.' + StringUtil.doubleQuote(parts[1]);
    }
    else if (parts.length == 3)
    {
      return StringUtil.doubleQuote(parts[0]) + '.' + StringUtil.doubleQuote(parts[1]) + '.'
          + StringUtil.doubleQuote(parts[2]);
    }
    else // any other formula is returned unchanged
    {
      return formula;
    }
  }

  /**
   * generates column ID.
   */
  public static String generateColumnId()
  {
    String colId = UUID.randomUUID().toString().replace("-", ""); // remove the dashes
    return colId;
  }

  /**
   * Returns the metadata hierarchy. For example, the catalog path in MDS is '/shared/a/b'
   * Returns the list( '/shared/a/b', '/shared/a', '/shared', '/' )
   *
   * Where the catalog path contains characters that need to be escaped they should already have been escaped.
   *
   * @param path The path
   * @return The metadata hierarchy.
   */
  public static List<String> getCatalogPathHierarchy(String path)
  {
    if (path == null)
      return null;

    List<String> list = new ArrayList<String>();
    list.add(path);

    // A one-character path such as "/" is its own whole hierarchy, which stops the loop from
    // adding "/" a second time.
    if (path.length() == 1)
      return list;
    // Escaped slashes ("\/") are not told apart here, so an escaped slash in a name is treated as
    // a separator; a path with no slash returns only itself.
    int lastSlash = path.lastIndexOf('/');
    while (lastSlash != -1)
    {
      // A slash at index 0 means the root has been reached, so "/" is added explicitly because
      // substring(0, 0) would give an empty string.
      if (lastSlash == 0)
      {
        list.add("/");
        break;
      }
      String parentPath = path.substring(0, lastSlash);
      list.add(parentPath);
      path = parentPath;
      lastSlash = path.lastIndexOf('/');
    }

    return list;
  }

  /**
   * Returns the object hierarchy as a list.
   *
   * The to be populated object can be an archive itself or can reside in an archive or the home folder. When the
   * to be populated object is an archive itself, the archive path is passed with a null <code>path</code>.
   *
   * For example, following in the combinations (archivePath, path) and the resulting lists;
   * (a) null, /shared/a/b ==> list( '/shared/a/b', '/shared/a', '/shared', '/')
   * (b) /app/d/ordbyrows/optrows.aar, /topfolder/aproject/afolder/areportall
   *       ===> /app/d/ordbyrows/optrows.aar + list ( '/topfolder/aproject/afolder/areportall',  '/topfolder/aproject/afolder', '/topfolder/aproject', '/topfolder', '/' )
   * In (a), the path is the object itself and in (b) the path is a path within the archive.
   *
   * @param archivePath The archive path within which the path resides. This parameter can be
   *    null to examine at the top level.
   * @param path The path to the object based on which the metadata hierarchy is constructed.
   * @return The metadata hierarchy.
   */
  public static List<String> getCatalogPathHierarchy(String archivePath, String path)
  {
    // With no object path, the archive path itself is expanded as the hierarchy.
    if (path == null)
      return getCatalogPathHierarchy(archivePath);
    List<String> list = getCatalogPathHierarchy(path);
    if (list==null)
      return null;

    // The archive path goes in front of the list and is not expanded into its parents.
    if (archivePath!=null)
      list.add(0, archivePath);

    return list;
  }

  /**
   * Returns the parent catalog path
   */
  public static String getMetadataParentPath( String path )
  {
    int lastSlash = -1;
    for( int i=0; i<path.length(); i++ )
    {
      // A slash preceded by a backslash is escaped and is not a separator; "/a/b\/c" gives "/a".
      if( path.charAt(i) == '/' && (i<=0 || path.charAt(i-1)!='\\')  )
        lastSlash = i;
    }
    // A path with no separator, or with only the root separator, has no parent and throws; a null
    // path throws a NullPointerException.
    if( lastSlash == -1  || lastSlash == 0)
      throw new IllegalArgumentException("Invalid path: " + path );
    return path.substring(0,lastSlash);
  }

  /**
   * Returns the full path of a child
   *
   * This method will correctly escape the child object name and add a separator between the path and the name, if required.
   *
   * @return The full path
   */
  public static String getMetadataChildPath( String parentPath, String childName )
  {
    if( parentPath == null || childName == null )
      throw new IllegalArgumentException("Invalid parent path and/or child name");

    String encChild = getEscapedCatalogObjName(childName);
    // A separator is added only when the parent does not already end with one, so "/" plus "x"
    // gives "/x", not "//x".
    return (parentPath.endsWith("/")) ? parentPath + encChild  : parentPath + "/" + encChild;
  }

  /**
   * Returns just the name part of the catalog path's last component
   *
   * Catalog path separators can be escaped by '\'. These should not count as separators.
   *
   * catalog/path   => name
   * /  => null
   * path  => path
   *
   * @return The catalog object's name
   */
  public static String getMetadataName( String path )
  {
    if( path == null )throw new IllegalArgumentException("Invalid path");

    int lastSlash = -1;
    boolean charUnescaped = false;

    for( int i=0; i<path.length(); i++ )
    {
      if( path.charAt(i) == '/' )
      {
        // An escaped slash is left as part of the name, but it marks the name for unescaping at
        // the end.
        if( i>0 && path.charAt(i-1)=='\\' )
          charUnescaped = true;
        else
          lastSlash = i;
      }
    }

    if( lastSlash == -1 )
      return path;

    // Root-only paths and paths with a trailing separator have no name, so null is returned.
    if( lastSlash == path.length()-1 )
      return null;

    String shortName = path.substring(lastSlash+1,path.length());
    // When an escaped slash was seen, every backslash in the name is removed; a literally escaped
    // "\\" therefore loses both backslashes.
    return (charUnescaped) ? shortName.replace("\\","") : shortName;
  }

  /**
   * Escapes metadata object names such that the names can be safely used as part of a MDS object's path.
   * @param objName The object's name; null returns null.
   * @return The escaped string.
   */
  public static String getEscapedCatalogObjName( String objName )
  {
    if( objName == null ) return null;

    StringBuilder sb = new StringBuilder();
    for( int i=0; i<objName.length(); i++ )
    {
      char ch = objName.charAt(i);
      // Each special character gets a backslash in front of it, e.g. "a/b" becomes "a\/b"; a
      // backslash is escaped as well so that unescaping can be reversed.
      if( isCatalogPathSpChar(ch) )
      {
        sb.append('\\').append(ch);
      }
      else
      {
        sb.append(ch);
      }

    }
    return sb.toString();
  }

  private static boolean isCatalogPathSpChar( char ch )
  {
    return ( ch=='/' || ch == '\\' || ch=='?' || ch == '*' || ch=='~');
  }

  public static String addNamespaceDeclWrapper(String rootElem, String xmlToWrap)
  {
    StringBuilder ret = new StringBuilder();
    ret.append("<");
    ret.append(rootElem);
    // These namespace prefixes are declared so that wrapped fragments using saw, sawx, xsi or xsd
    // prefixes parse on their own; the root element name and the inner XML are inserted without
    // escaping.
    ret.append(" xmlns:saw=\"com.siebel.analytics.web/report/v1.1\"");
    ret.append(" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\"");
    ret.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
    ret.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
    ret.append(">");
    ret.append(xmlToWrap);
    ret.append("</");
    ret.append(rootElem);
    ret.append(">");
    return ret.toString();
  }

  private static boolean isStringLiteralFormula(String formula) {
    if (formula == null)
      return false;
    // A single quote at each end marks a literal, and literals are never split into parts; a lone
    // "'" also counts, since it both starts and ends with a quote.
    boolean retval = formula.startsWith("'") && formula.endsWith("'");
    return retval;
  }

  /**
   * @return formula as in "sa"."table"."column"
   */
  public static String getFormulaString(String sa, String table, String column)
  {
    // A subjectarea starting with XSA( is not double-quoted.
    String quotedSubjectArea = null;
    // An XSA subject area is kept unquoted; a quoted "\"XSA(" form is unquoted, and a bare "XSA("
    // form is used as it is.
    if (sa.startsWith("\"XSA("))
      quotedSubjectArea = StringUtil.unDoubleQuote(sa); // strip away the quotes
    else
    {
      if (sa.startsWith("XSA("))
        quotedSubjectArea = sa;
      else
        quotedSubjectArea = StringUtil.doubleQuote(sa);
    }
    String formula = quotedSubjectArea + '.' + StringUtil.doubleQuote(table) + '.' + StringUtil.doubleQuote(column);
    return formula;
  }

  /**
   * @return formula as in "table"."column"
   */
  public static String getFormulaString(String table, String column) {
    String formula = StringUtil.doubleQuote(table) + '.' + StringUtil.doubleQuote(column);
    return formula;
  }

}
