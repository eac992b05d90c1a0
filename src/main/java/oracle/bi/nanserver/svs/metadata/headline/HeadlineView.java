/*
 * Contract extending TableView with accessors for the two headline label formats and the headline
 * tile properties, all of which HeadlineViewDefn holds and serializes.
 */
package oracle.bi.nanserver.svs.metadata.headline;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.table.TableView;

@ClientModel
@ClientModelAlias(value="IHeadlineView")
public interface HeadlineView extends TableView {
    HeadlineViewDefn.HeadlineLabelFormat getHeadlineLabelOne();
    HeadlineViewDefn.HeadlineLabelFormat getHeadlineLabelTwo();
    HeadlineViewDefn.HeadlineProperties getHeadlineProperties();
}
