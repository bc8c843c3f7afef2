// Stand-in for the ADF Faces request: page-flow scope, data controls and messages of one request.
package standin.faces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

/**
 * The current request as the model code sees it through FacesContext.getCurrentInstance():
 * its Application gives the EL implementation's ExpressionFactory, its ELContext resolves
 * <code>pageFlowScope</code> (a map the host fills) and <code>data</code> (data controls by
 * name), and addMessage keeps the messages to be read. Only these members are supported.
 */
public final class Request extends FacesContextWrapper {

    /** A data control as <code>#{data.Name}</code> gives it. */
    public static final class DataControl {
        private final Object dataProvider;

        DataControl(Object dataProvider) {
            this.dataProvider = dataProvider;
        }

        public Object getDataProvider() {
            return dataProvider;
        }
    }

    private final Map<String, Object> pageFlowScope = new HashMap<String, Object>();
    private final Map<String, DataControl> data = new HashMap<String, DataControl>();
    private final List<FacesMessage> messages = new ArrayList<FacesMessage>();
    private final ELManager elManager = new ELManager();
    private final Application application = new ApplicationWrapper() {
        private final ExpressionFactory expressionFactory = ExpressionFactory.newInstance();

        @Override
        public Application getWrapped() {
            return null;
        }

        @Override
        public ExpressionFactory getExpressionFactory() {
            return expressionFactory;
        }
    };

    private Request() {
        elManager.defineBean("pageFlowScope", pageFlowScope);
        elManager.defineBean("data", data);
    }

    /** Makes a new request current and returns it. */
    public static Request start() {
        Request request = new Request();
        FacesContext.setCurrentInstance(request);
        return request;
    }

    /** The map that <code>#{pageFlowScope.X}</code> reads. */
    public Map<String, Object> getPageFlowScope() {
        return pageFlowScope;
    }

    /** Registers a data control: <code>#{data.name.dataProvider}</code> then gives dataProvider. */
    public void addDataControl(String name, Object dataProvider) {
        data.put(name, new DataControl(dataProvider));
    }

    /** The messages added so far, in order. */
    public List<FacesMessage> getMessageList() {
        return messages;
    }

    @Override
    public FacesContext getWrapped() {
        return null;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public ELContext getELContext() {
        return elManager.getELContext();
    }

    @Override
    public void addMessage(String clientId, FacesMessage message) {
        messages.add(message);
    }
}
