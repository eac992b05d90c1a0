/*
 * Carries either a JDBC result set or the error code, message and detail of a failed query, and
 * moves that state between client and server through Externalizable with the framework Serializer.
 * A result counts as failed only when an error code is set. A holder of a result set must call
 * close, which also closes the owning statement and connection; finalize calls close as a last
 * resort.
 */
package oracle.bi.nanserver.svs.query;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class QueryResultSet implements Externalizable {

    private ResultSet resultSet;
    private String errorCode;
    private String errorMsg;
    private String errorDetail;


    public ResultSet getResultSet() {
        return resultSet;
    }

    public void setResultSet(ResultSet resultSet) {
        this.resultSet = resultSet;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String error) {
        this.errorCode = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    /**
     * Only the code decides failure: a message or detail set without a code still counts as
     * success.
     */
    public boolean isError() {
        return this.errorCode != null;
    }

    public String getErrorStr() {
        return "Query ErrorCode: " + getErrorCode() + " Msg: " + getErrorMsg() + " Detail: " + getErrorDetail();
    }

    public void close() {
        try
        {
            if (this.resultSet != null)
            {
                // The statement is taken before the result set is closed, because it is needed
                // afterwards to reach and close the statement and its connection.
                Statement st = this.resultSet.getStatement();
                this.resultSet.close();
                if (st != null) {
                    Connection conn = st.getConnection();
                    st.close();
                    if (conn != null)
                        conn.close();
                }
                // Clearing the field makes a second close, such as the one from finalize, do
                // nothing; if a close throws first, the field stays set and the stack trace is
                // printed instead.
                this.resultSet = null;
            }
        }
        catch (SQLException wex) {
            wex.printStackTrace();
        }
    }

    /**
     * Externalizable needs a public no-argument constructor to rebuild the object before
     * readExternal fills it.
     */
    public QueryResultSet() {
        super();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.close();
        } finally {
            super.finalize();
        }
    }

    public String getFormattedString(long firstRow, long maxRows) throws BISvsException {
        String formattedStr = null;
        if (this.isError()) {
            formattedStr = this.getErrorStr();
        } else if (this.resultSet != null) {
              throw new BISvsException("DISABLED");
        }
        return formattedStr;
    }

    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput oi) throws IOException,
            ClassNotFoundException {
        // Fields are read in exactly the order writeExternal writes them (code, detail, message,
        // result set); changing one side alone shifts every later field.
        errorCode = (String) Serializer.readObject(oi, false, new double[0]);
        errorDetail = (String) Serializer.readObject(oi, false, new double[0]);
        errorMsg = (String) Serializer.readObject(oi, false, new double[0]);
        resultSet = (ResultSet) Serializer.readObject(oi, false, new double[0]);
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {
        Serializer.writeObject(oo, errorCode, false, new double[0]);
        Serializer.writeObject(oo, errorDetail, false, new double[0]);
        Serializer.writeObject(oo, errorMsg, false, new double[0]);
        Serializer.writeObject(oo, resultSet, false, new double[0]);
    }
}
