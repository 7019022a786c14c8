/*
 * Builds one fixed applet screen when the applet starts. The screen has 14 buttons, 13 labels, an
 * image canvas and a non-editable text area, plus non-visual constants, net-port components and a
 * single merger. init follows a strict sequence: build the container, open one data stream,
 * construct every component, load the canvas image, add everything to the container, and set
 * properties while reading strings from the stream. It then links ports through VJKernel.connect,
 * closes the stream, registers applet parameters, attaches the container and calls the superclass
 * init. The stream is the shared state: 116 readString calls consume it in turn, so their order
 * must match the file.
 */
import com.sun.jpro.vj.components.button.BeanButton;
import com.sun.jpro.vj.components.button.VJButton;
import com.sun.jpro.vj.components.constant.VJConstant;
import com.sun.jpro.vj.components.label.OurLabel;
import com.sun.jpro.vj.components.label.VJLabel;
import com.sun.jpro.vj.components.merger.VJMerger;
import com.sun.jpro.vj.components.textarea.OurTextArea;
import com.sun.jpro.vj.components.textarea.VJTextArea;
import com.sun.jpro.vj.components.tlcontainer.VJDesignPanel;
import com.sun.jpro.vj.components.tlcontainer.VJTopLevelContainer;
import com.sun.jpro.vj.kernel.VJConnectionInfo;
import com.sun.jpro.vj.kernel.VJKernel;
import com.sun.jpro.vj.runtime.VJApplet;
import com.sun.jpro.vj.runtime.VJDeploySupport;
import com.sun.jpropub.vj.vjcomp.VJNetPortComponent;

import connect.widgets.VJImageCanvas;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.io.DataInputStream;

// -----------------------------------------------------------------------------
// Class declaration part
// -----------------------------------------------------------------------------
public class VJacbf04082b2 extends VJApplet 
{
    //Initializes the applet
    public void init() 
    {
        //Components created in the Visual Designer for the Container
  	    VJTopLevelContainer ourVJContainer;
        //Components declared for connections in the Visual Designer
        VJConstant menuBarConstObject;
        // The 14 topics are each declared as a pair: a VJConstant ending in ConstObject and a
        // VJNetPortComponent ending in DescriptionVJObject, with the same prefix. All of these are
        // locals of init, and this class keeps no field for them. They are passed on to the
        // container, to VJKernel.connect and to addParam, and go out of scope when init returns.
        VJNetPortComponent menuBarDescriptionVJObject;
        VJConstant toolbarConstObject;
        VJNetPortComponent toolbarDescriptionVJObject;
        VJConstant componentPaletteConstObject;
        VJNetPortComponent componentPaletteDescriptionVJObject;
        VJConstant statusBarConstObject;
        VJNetPortComponent statusBarDescriptionVJObject;
        VJConstant whereDoIStartConstObject;
        VJNetPortComponent whereDoIStartDescriptionVJObject;
        VJConstant designComponentConstObject;
        VJNetPortComponent designComponentDescriptionVJObject;
        VJConstant guiWindowConstObject;
        VJNetPortComponent guiWindowDescriptionVJObject;
        VJConstant guiComponentConstObject;
        VJNetPortComponent guiComponentDescriptionVJObject;
        VJConstant editingDotConstObject;
        VJNetPortComponent editingDotDescriptionVJObject;
        VJConstant designWindowConstObject;
        VJNetPortComponent designWindowDescriptionVJObject;
        VJConstant inputConnectorConstObject;
        VJNetPortComponent inputConnectorDescriptionVJObject;
        VJConstant outputConnectorConstObject;
        VJNetPortComponent outputConnectorDescriptionVJObject;
        VJConstant arcHandleConstObject;
        VJNetPortComponent arcHandleDescriptionVJObject;
        VJConstant arcConstObject;
        VJNetPortComponent arcDescriptionVJObject;
        // There are 14 buttons, one for each constant. The connection block links port 0 of each
        // button to port 0 of the constant with the same prefix, for example menuBarVJObject to
        // menuBarConstObject, using the String type. Creation, adding and property setting all
        // follow the declaration order from here down, not the topic order above.
        VJButton designComponentVJObject;
        VJButton menuBarVJObject;
        VJButton whereDoIStartVJObject;
        VJButton statusBarVJObject;
        VJButton toolbarVJObject;
        VJButton componentPaletteVJObject;
        // These net-port components have no constant partner. Counting
        // whereDoIStartLabelTextVJObject, declared further down, there are 13. Each is linked at
        // port 0 to port 0 of one VJLabel, for example mainWindowVJObject to
        // mainWindowLabelVJObject and descriptionLabelVJObject to descriptionTextLabelVJObject.
        // Each is also registered with addParam at the end of init.
        VJNetPortComponent descriptionLabelVJObject;
        VJNetPortComponent mainWindowVJObject;
        VJNetPortComponent guiWindowTitleVJObject;
        VJButton guiWindowVJObject;
        VJNetPortComponent designWindowTitleVJObject;
        VJNetPortComponent menuBarLabelTextVJObject;
        VJNetPortComponent statusBarLabelTextVJObject;
        VJNetPortComponent tickerTape1VJObject;
        VJNetPortComponent textField1VJObject;
        VJNetPortComponent oneVJObject;
        VJNetPortComponent saleVJObject;
        VJNetPortComponent slider1VJObject;
        VJNetPortComponent javaVJObject;
        VJButton guiComponentVJObject;
        VJButton arcHandleVJObject;
        VJButton outputConnectorVJObject;
        VJButton inputConnectorVJObject;
        VJButton arcVJObject;
        VJButton designWindowVJObject;
        VJButton editingDotVJObject;
        // The merger takes one link from each of the 14 constants, on its ports 1 through 14. Its
        // port 0 is linked to port 1 of descriptionAreaVJObject. That is the text area's only link
        // in init.
        VJMerger dynamicPortMergerVJObject;
        VJNetPortComponent whereDoIStartLabelTextVJObject;
        // The image canvas is read from the stream in two separate places. Its load call consumes
        // the very first string, right after construction. Three more strings (image tag, file
        // name, name) come much later, in the property pass.
        VJImageCanvas imageCanvasVJObject;
        // There are 13 labels. Each is the second end of exactly one link, at its port 0, and each
        // gets deploy ports {3}. Their initial text comes from the stream, so changing the shown
        // wording means changing the data file, not this code.
        VJLabel textField1LabelVJObject;
        VJLabel whereDoIStartLabelVJObject;
        VJLabel tickerTape1LabelVJObject;
        VJLabel mainWindowLabelVJObject;
        VJLabel statusBarLabelVJObject;
        VJLabel oneLabelVJObject;
        VJLabel designWindowTitleLabelVJObject;
        VJLabel javaLabelVJObject;
        VJLabel menuBarLabelVJObject;
        VJLabel saleLabelVJObject;
        VJLabel guiWindowTitleLabelVJObject;
        VJLabel slider1LabelVJObject;
        VJLabel descriptionTextLabelVJObject;
        // This is the only text area. It is made non-editable and filled from the stream. The
        // merger's output reaches its port 1, not its port 0.
        VJTextArea descriptionAreaVJObject;

        //Initialize the top level container
        initVJGlobals();
        // The container is built after initVJGlobals and before the data stream is opened. A
        // failure at this point therefore leaves no stream open.
        ourVJContainer = new VJTopLevelContainer(false, false, true);
        // VJComponentInit runs on the container before setCompProps and before the cast to
        // VJDesignPanel. Every other component also gets VJComponentInit before it is added, and
        // only the image canvas has a call made on it (load) before that.
        ourVJContainer.VJComponentInit("");
        //Set properties for our container
        VJDeploySupport.setCompProps(ourVJContainer.getUIComponent(), 
                                     801, 
                                     585, 
                                     4, 
                                     23, 
                                     true, 
                                     null, 
                                     new Color(235, 235, 235), 
                                     null, 
                                     new Boolean(true));        
        ((VJDesignPanel)ourVJContainer.getUIComponent()).setTiledImage(true);
        // Component.move puts the container's AWT component at the origin. This placement is
        // applied after setCompProps and setTiledImage, so it is the last location the container
        // receives in init.
        ourVJContainer.getUIComponent().move(0,0);

        //Read and load VJ Components data file 
        DataInputStream vjdataInputStream = getVJDataFile();

        //Initialize all VJ Components created in the Visual Designer        
        menuBarConstObject = new VJConstant();
        // Every component is built with a no-argument constructor, and nothing here reads the
        // stream. Construction follows the declaration order, which is also the add order and the
        // property order. Keeping all three passes in that same order makes it easy to check that
        // each component appears once in each pass.
        menuBarDescriptionVJObject = new VJNetPortComponent();
        toolbarConstObject = new VJConstant();
        toolbarDescriptionVJObject = new VJNetPortComponent();
        componentPaletteConstObject = new VJConstant();
        componentPaletteDescriptionVJObject = new VJNetPortComponent();
        statusBarConstObject = new VJConstant();
        statusBarDescriptionVJObject = new VJNetPortComponent();
        whereDoIStartConstObject = new VJConstant();
        whereDoIStartDescriptionVJObject = new VJNetPortComponent();
        designComponentConstObject = new VJConstant();
        designComponentDescriptionVJObject = 
                                         new VJNetPortComponent();
        // Construction alternates constant and description for each topic, so each topic's two
        // objects sit together. The same pairing holds when they are added and when their
        // properties are read.
        guiWindowConstObject = new VJConstant();
        guiWindowDescriptionVJObject = new VJNetPortComponent();
        guiComponentConstObject = new VJConstant();
        guiComponentDescriptionVJObject = 
                                          new VJNetPortComponent();
        editingDotConstObject = new VJConstant();
        editingDotDescriptionVJObject = new VJNetPortComponent();
        designWindowConstObject = new VJConstant();
        designWindowDescriptionVJObject = 
                                          new VJNetPortComponent();
        inputConnectorConstObject = new VJConstant();
        inputConnectorDescriptionVJObject = 
                                            new VJNetPortComponent();
        outputConnectorConstObject = new VJConstant();
        outputConnectorDescriptionVJObject = 
                                             new VJNetPortComponent();
        arcHandleConstObject = new VJConstant();
        arcHandleDescriptionVJObject = 
                                       new VJNetPortComponent();
        arcConstObject = new VJConstant();
        arcDescriptionVJObject = new VJNetPortComponent();
        // The buttons are only constructed here. Each one later gets its name, its fixed display
        // values and its label. That costs two stream reads per button, taken in this same order.
        designComponentVJObject = new VJButton();
        menuBarVJObject = new VJButton();
        whereDoIStartVJObject = new VJButton();
        statusBarVJObject = new VJButton();
        toolbarVJObject = new VJButton();
        componentPaletteVJObject = new VJButton();
        descriptionLabelVJObject = new VJNetPortComponent();
        mainWindowVJObject = new VJNetPortComponent();
        guiWindowTitleVJObject = new VJNetPortComponent();
        guiWindowVJObject = new VJButton();
        designWindowTitleVJObject = new VJNetPortComponent();
        menuBarLabelTextVJObject = new VJNetPortComponent();
        statusBarLabelTextVJObject = new VJNetPortComponent();
        tickerTape1VJObject = new VJNetPortComponent();
        textField1VJObject = new VJNetPortComponent();
        oneVJObject = new VJNetPortComponent();
        saleVJObject = new VJNetPortComponent();
        slider1VJObject = new VJNetPortComponent();
        javaVJObject = new VJNetPortComponent();
        guiComponentVJObject = new VJButton();
        arcHandleVJObject = new VJButton();
        outputConnectorVJObject = new VJButton();
        inputConnectorVJObject = new VJButton();
        arcVJObject = new VJButton();
        designWindowVJObject = new VJButton();
        editingDotVJObject = new VJButton();
        // The merger is constructed like the others. Its extra dynamic ports are set only in the
        // property pass, which still comes before any connection asks for its ports 1 to 14.
        dynamicPortMergerVJObject = new VJMerger();
        whereDoIStartLabelTextVJObject = new VJNetPortComponent();
        // The canvas is built before the load call that follows. It is the one component that
        // receives a call before its own VJComponentInit.
        imageCanvasVJObject = new VJImageCanvas();
        textField1LabelVJObject = new VJLabel();
        whereDoIStartLabelVJObject = new VJLabel();
        tickerTape1LabelVJObject = new VJLabel();
        mainWindowLabelVJObject = new VJLabel();
        statusBarLabelVJObject = new VJLabel();
        oneLabelVJObject = new VJLabel();
        designWindowTitleLabelVJObject = new VJLabel();
        javaLabelVJObject = new VJLabel();
        menuBarLabelVJObject = new VJLabel();
        saleLabelVJObject = new VJLabel();
        guiWindowTitleLabelVJObject = new VJLabel();
        slider1LabelVJObject = new VJLabel();
        descriptionTextLabelVJObject = new VJLabel();
        // The text area is declared, built, added and configured last in every pass. Its two
        // stream reads are therefore the final two, strings 115 and 116.
        descriptionAreaVJObject = new VJTextArea();

        //Load the image of the image canvas
        imageCanvasVJObject.load(
                VJDeploySupport.readString(vjdataInputStream));

        //Add components to our Container
        menuBarConstObject.VJComponentInit("");
        // Every component is added to the container, including the invisible constants and the
        // merger, each right after its own VJComponentInit. A new component has to appear in this
        // pass as well as in the construction, property and connection steps.
        ourVJContainer.addComponent(menuBarConstObject);
        menuBarDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(menuBarDescriptionVJObject);
        toolbarConstObject.VJComponentInit("");
        ourVJContainer.addComponent(toolbarConstObject);
        toolbarDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(toolbarDescriptionVJObject);
        componentPaletteConstObject.VJComponentInit("");
        ourVJContainer.addComponent(componentPaletteConstObject);
        componentPaletteDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(componentPaletteDescriptionVJObject);
        statusBarConstObject.VJComponentInit("");
        ourVJContainer.addComponent(statusBarConstObject);
        statusBarDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(statusBarDescriptionVJObject);
        whereDoIStartConstObject.VJComponentInit("");
        ourVJContainer.addComponent(whereDoIStartConstObject);
        whereDoIStartDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(whereDoIStartDescriptionVJObject);
        designComponentConstObject.VJComponentInit("");
        ourVJContainer.addComponent(designComponentConstObject);
        designComponentDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(designComponentDescriptionVJObject);
        guiWindowConstObject.VJComponentInit("");
        ourVJContainer.addComponent(guiWindowConstObject);
        guiWindowDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(guiWindowDescriptionVJObject);
        guiComponentConstObject.VJComponentInit("");
        ourVJContainer.addComponent(guiComponentConstObject);
        guiComponentDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(guiComponentDescriptionVJObject);
        editingDotConstObject.VJComponentInit("");
        ourVJContainer.addComponent(editingDotConstObject);
        editingDotDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(editingDotDescriptionVJObject);
        designWindowConstObject.VJComponentInit("");
        ourVJContainer.addComponent(designWindowConstObject);
        designWindowDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(designWindowDescriptionVJObject);
        inputConnectorConstObject.VJComponentInit("");
        ourVJContainer.addComponent(inputConnectorConstObject);
        inputConnectorDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(inputConnectorDescriptionVJObject);
        outputConnectorConstObject.VJComponentInit("");
        ourVJContainer.addComponent(outputConnectorConstObject);
        outputConnectorDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(outputConnectorDescriptionVJObject);
        arcHandleConstObject.VJComponentInit("");
        ourVJContainer.addComponent(arcHandleConstObject);
        arcHandleDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(arcHandleDescriptionVJObject);
        arcConstObject.VJComponentInit("");
        ourVJContainer.addComponent(arcConstObject);
        arcDescriptionVJObject.VJComponentInit("");
        ourVJContainer.addComponent(arcDescriptionVJObject);
        // The buttons start here. From this point the add order follows the declaration order of
        // buttons, net-port components, merger, canvas, labels and text area.
        designComponentVJObject.VJComponentInit("");
        ourVJContainer.addComponent(designComponentVJObject);
        menuBarVJObject.VJComponentInit("");
        ourVJContainer.addComponent(menuBarVJObject);
        whereDoIStartVJObject.VJComponentInit("");
        ourVJContainer.addComponent(whereDoIStartVJObject);
        statusBarVJObject.VJComponentInit("");
        ourVJContainer.addComponent(statusBarVJObject);
        toolbarVJObject.VJComponentInit("");
        ourVJContainer.addComponent(toolbarVJObject);
        componentPaletteVJObject.VJComponentInit("");
        ourVJContainer.addComponent(componentPaletteVJObject);
        descriptionLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(descriptionLabelVJObject);
        mainWindowVJObject.VJComponentInit("");
        ourVJContainer.addComponent(mainWindowVJObject);
        guiWindowTitleVJObject.VJComponentInit("");
        ourVJContainer.addComponent(guiWindowTitleVJObject);
        guiWindowVJObject.VJComponentInit("");
        ourVJContainer.addComponent(guiWindowVJObject);
        designWindowTitleVJObject.VJComponentInit("");
        ourVJContainer.addComponent(designWindowTitleVJObject);
        menuBarLabelTextVJObject.VJComponentInit("");
        ourVJContainer.addComponent(menuBarLabelTextVJObject);
        statusBarLabelTextVJObject.VJComponentInit("");
        ourVJContainer.addComponent(statusBarLabelTextVJObject);
        tickerTape1VJObject.VJComponentInit("");
        ourVJContainer.addComponent(tickerTape1VJObject);
        textField1VJObject.VJComponentInit("");
        ourVJContainer.addComponent(textField1VJObject);
        oneVJObject.VJComponentInit("");
        ourVJContainer.addComponent(oneVJObject);
        saleVJObject.VJComponentInit("");
        ourVJContainer.addComponent(saleVJObject);
        slider1VJObject.VJComponentInit("");
        ourVJContainer.addComponent(slider1VJObject);
        javaVJObject.VJComponentInit("");
        ourVJContainer.addComponent(javaVJObject);
        guiComponentVJObject.VJComponentInit("");
        ourVJContainer.addComponent(guiComponentVJObject);
        arcHandleVJObject.VJComponentInit("");
        ourVJContainer.addComponent(arcHandleVJObject);
        outputConnectorVJObject.VJComponentInit("");
        ourVJContainer.addComponent(outputConnectorVJObject);
        inputConnectorVJObject.VJComponentInit("");
        ourVJContainer.addComponent(inputConnectorVJObject);
        arcVJObject.VJComponentInit("");
        ourVJContainer.addComponent(arcVJObject);
        designWindowVJObject.VJComponentInit("");
        ourVJContainer.addComponent(designWindowVJObject);
        editingDotVJObject.VJComponentInit("");
        ourVJContainer.addComponent(editingDotVJObject);
        // The merger is added like a visible component, even though the code gives it no
        // setCompProps call and no position values.
        dynamicPortMergerVJObject.VJComponentInit("");
        ourVJContainer.addComponent(dynamicPortMergerVJObject);
        whereDoIStartLabelTextVJObject.VJComponentInit("");
        ourVJContainer.addComponent(whereDoIStartLabelTextVJObject);
        // The canvas already holds the image string read by load when VJComponentInit runs on it
        // here.
        imageCanvasVJObject.VJComponentInit("");
        ourVJContainer.addComponent(imageCanvasVJObject);
        textField1LabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(textField1LabelVJObject);
        whereDoIStartLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(whereDoIStartLabelVJObject);
        tickerTape1LabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(tickerTape1LabelVJObject);
        mainWindowLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(mainWindowLabelVJObject);
        statusBarLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(statusBarLabelVJObject);
        oneLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(oneLabelVJObject);
        designWindowTitleLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(designWindowTitleLabelVJObject);
        javaLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(javaLabelVJObject);
        menuBarLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(menuBarLabelVJObject);
        saleLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(saleLabelVJObject);
        guiWindowTitleLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(guiWindowTitleLabelVJObject);
        slider1LabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(slider1LabelVJObject);
        descriptionTextLabelVJObject.VJComponentInit("");
        ourVJContainer.addComponent(descriptionTextLabelVJObject);
        descriptionAreaVJObject.VJComponentInit("");
        ourVJContainer.addComponent(descriptionAreaVJObject);
        
        //Set all properties for every component from the data file.
        menuBarConstObject.setSetValuePortPresent(true);
        // Reads start here and run strictly in code order, each readString taking the next string
        // from the shared stream. For a constant the first read is its value and the second its
        // name. Swapping these two calls would store each string in the other's place, and adding
        // or removing any read shifts every later one by one.
        menuBarConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        menuBarConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // setNetPort(2) is applied to all 27 net-port components. It takes no stream data, so
        // moving it does not change which string any later call receives.
        menuBarDescriptionVJObject.setNetPort(2);
        // A description component takes exactly one string, its name. After this call the stream
        // has given 4 strings: the canvas image, this constant's value, its name and this name.
        menuBarDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // The pattern of constant value, constant name and description name repeats for all 14
        // topic pairs. The pairs therefore consume 42 strings, ending at string 1 + 42 = 43.
        toolbarConstObject.setSetValuePortPresent(true);
        toolbarConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        toolbarConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        toolbarDescriptionVJObject.setNetPort(2);
        toolbarDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        componentPaletteConstObject.setSetValuePortPresent(true);
        componentPaletteConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        componentPaletteConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        componentPaletteDescriptionVJObject.setNetPort(2);
        componentPaletteDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        statusBarConstObject.setSetValuePortPresent(true);
        statusBarConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        statusBarConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        statusBarDescriptionVJObject.setNetPort(2);
        statusBarDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        whereDoIStartConstObject.setSetValuePortPresent(true);
        whereDoIStartConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        whereDoIStartConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        whereDoIStartDescriptionVJObject.setNetPort(2);
        whereDoIStartDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // For pair k the constant value is string 3k - 1. designComponent is the sixth pair, so
        // its value is string 17, its name 18 and its description's name 19.
        designComponentConstObject.setSetValuePortPresent(true);
        designComponentConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        designComponentConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        designComponentDescriptionVJObject.setNetPort(2);
        designComponentDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        guiWindowConstObject.setSetValuePortPresent(true);
        guiWindowConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        guiWindowConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        guiWindowDescriptionVJObject.setNetPort(2);
        guiWindowDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        guiComponentConstObject.setSetValuePortPresent(true);
        guiComponentConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        guiComponentConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        guiComponentDescriptionVJObject.setNetPort(2);
        guiComponentDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        editingDotConstObject.setSetValuePortPresent(true);
        editingDotConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        editingDotConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        editingDotDescriptionVJObject.setNetPort(2);
        editingDotDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        designWindowConstObject.setSetValuePortPresent(true);
        designWindowConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        designWindowConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        designWindowDescriptionVJObject.setNetPort(2);
        designWindowDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        inputConnectorConstObject.setSetValuePortPresent(true);
        inputConnectorConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        inputConnectorConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        inputConnectorDescriptionVJObject.setNetPort(2);
        inputConnectorDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        outputConnectorConstObject.setSetValuePortPresent(true);
        outputConnectorConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        outputConnectorConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        outputConnectorDescriptionVJObject.setNetPort(2);
        outputConnectorDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        arcHandleConstObject.setSetValuePortPresent(true);
        arcHandleConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        arcHandleConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        arcHandleDescriptionVJObject.setNetPort(2);
        arcHandleDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // arc is the fourteenth and last pair. Its constant value is string 3 * 14 - 1 = 41, its
        // name 42 and arcDescriptionVJObject's name 43.
        arcConstObject.setSetValuePortPresent(true);
        arcConstObject.setConstant(
               VJDeploySupport.readString(vjdataInputStream));
        arcConstObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        arcDescriptionVJObject.setNetPort(2);
        arcDescriptionVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // Button properties start here. Each button reads its name, then gets fixed values through
        // setCompProps, then reads its label, so two strings per button. designComponentVJObject's
        // name is string 44 and its label string 45.
        designComponentVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // All 14 buttons pass 26 and 24 as the first two values, navy Color(0, 0, 128) in the
        // sixth slot, null in the seventh and a bold 18-point Dialog font. The container's call
        // put Color(235, 235, 235) in that seventh slot. Only the third and fourth values differ
        // from button to button.
        VJDeploySupport.setCompProps(designComponentVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     735, 
                                     261, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)designComponentVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // The BeanButton cast just above sits outside any try block. If getUIComponent returned
        // another type, the ClassCastException would leave init before the connections, addParam
        // and super.init run.
        menuBarVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(menuBarVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     44, 
                                     22, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)menuBarVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // whereDoIStartVJObject's name and label are strings 48 and 49, after menuBarVJObject's 46
        // and 47.
        whereDoIStartVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(whereDoIStartVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     735, 
                                     86, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)whereDoIStartVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // The buttons read their strings in declaration order: statusBarVJObject takes strings 50
        // and 51, toolbarVJObject 52 and 53, and componentPaletteVJObject 54 and 55.
        statusBarVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(statusBarVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     44, 
                                     181, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)statusBarVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        toolbarVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(toolbarVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     44, 
                                     51, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)toolbarVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        componentPaletteVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(componentPaletteVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     44, 
                                     88, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)componentPaletteVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // Three net-port components sit between the sixth and seventh buttons and read one name
        // each, strings 56, 57 and 58. Reads follow declaration order, not component kind, so
        // grouping all buttons together here would change what every later call receives.
        descriptionLabelVJObject.setNetPort(2);
        descriptionLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        mainWindowVJObject.setNetPort(2);
        mainWindowVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        guiWindowTitleVJObject.setNetPort(2);
        guiWindowTitleVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // guiWindowVJObject's name and label are strings 59 and 60. Its fourth setCompProps value,
        // 435, is shared by every button from here on.
        guiWindowVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(guiWindowVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     96, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)guiWindowVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // The next nine net-port components, from designWindowTitleVJObject to javaVJObject, read
        // one name each: strings 61 through 69.
        designWindowTitleVJObject.setNetPort(2);
        designWindowTitleVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        menuBarLabelTextVJObject.setNetPort(2);
        menuBarLabelTextVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        statusBarLabelTextVJObject.setNetPort(2);
        statusBarLabelTextVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        tickerTape1VJObject.setNetPort(2);
        tickerTape1VJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        textField1VJObject.setNetPort(2);
        textField1VJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        oneVJObject.setNetPort(2);
        oneVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        saleVJObject.setNetPort(2);
        saleVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        slider1VJObject.setNetPort(2);
        slider1VJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        javaVJObject.setNetPort(2);
        javaVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // The last seven buttons read two strings each. guiComponentVJObject takes strings 70 and
        // 71, then arcHandle, outputConnector, inputConnector, arc and designWindow follow in
        // pairs up to string 81.
        guiComponentVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(guiComponentVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     143, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)guiComponentVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        arcHandleVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(arcHandleVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     640, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)arcHandleVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        outputConnectorVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(outputConnectorVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     517, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)outputConnectorVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        inputConnectorVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(inputConnectorVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     427, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)inputConnectorVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        arcVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(arcVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     546, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)arcVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        designWindowVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(designWindowVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     382, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)designWindowVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // This is the last button. Its name and label are strings 82 and 83, which closes the 28
        // button reads.
        editingDotVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(editingDotVJObject.getUIComponent(), 
                                     26, 
                                     24, 
                                     314, 
                                     435, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 18), 
                                     new Boolean(true));
        ((BeanButton)editingDotVJObject.getUIComponent()).setLabel(
               VJDeploySupport.readString(vjdataInputStream));
        // The connection block asks for merger ports 0 through 14, so the port count set here must
        // still provide those indices. The merger's only stream read, its name, is string 84.
        dynamicPortMergerVJObject.setAdditionalDynamicPorts(12);
        dynamicPortMergerVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // This net-port component is declared apart from the other twelve that feed labels, so its
        // name read, string 85, comes after the merger's.
        whereDoIStartLabelTextVJObject.setNetPort(2);
        whereDoIStartLabelTextVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // The canvas reads three strings in this order: image tag (86), file name (87) and name
        // (88).
        imageCanvasVJObject.setImageTag(
               VJDeploySupport.readString(vjdataInputStream));
        // These two dynamic-port settings take no stream data. Although they sit between the tag
        // read and the file-name read, moving them does not shift the stream.
        imageCanvasVJObject.setDynamicVisiblePort(false);
        imageCanvasVJObject.setDynamicVisiblePortIndex(-1);
        imageCanvasVJObject.setFileName(
               VJDeploySupport.readString(vjdataInputStream));
        imageCanvasVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // The canvas passes null for the sixth, seventh and font slots, and -9 as its fourth
        // value. All of these are literals in the code, not stream data.
        VJDeploySupport.setCompProps(imageCanvasVJObject.getUIComponent(), 
                                     665, 
                                     444, 
                                     70, 
                                     -9, 
                                     true, 
                                     null, 
                                     null, 
                                     null, 
                                     new Boolean(true));
        // Every label and the text area get setDeployPorts with a fresh one-element array holding
        // 3. Each call builds a new array, so no two components share the same array object.
        textField1LabelVJObject.setDeployPorts(new int[]{3});
        // Each label reads two strings, name then text, so the 13 labels take 26 reads, strings 89
        // to 114. textField1LabelVJObject takes 89 and 90.
        textField1LabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        // For every label, setCompProps and the OurLabel cast come between the name read and the
        // text read. setAlignment(Label.LEFT) then follows setText, using the standard AWT
        // constant rather than stream data.
        VJDeploySupport.setCompProps(textField1LabelVJObject.getUIComponent(), 
                                     77, 
                                     13, 
                                     449, 
                                     307, 
                                     true, 
                                     null, 
                                     null, 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)textField1LabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)textField1LabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // whereDoIStartLabelVJObject takes strings 91 and 92. Like the status bar, one and menu
        // bar labels, it passes Color(192, 192, 192) in the seventh slot.
        whereDoIStartLabelVJObject.setDeployPorts(new int[]{3});
        whereDoIStartLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(whereDoIStartLabelVJObject.getUIComponent(), 
                                     101, 
                                     14, 
                                     612, 
                                     155, 
                                     true, 
                                     null, 
                                     new Color(192, 192, 192), 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)whereDoIStartLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)whereDoIStartLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // tickerTape1LabelVJObject takes strings 93 and 94 and passes null in both colour slots
        // and the font slot.
        tickerTape1LabelVJObject.setDeployPorts(new int[]{3});
        tickerTape1LabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(tickerTape1LabelVJObject.getUIComponent(), 
                                     97, 
                                     14, 
                                     554, 
                                     306, 
                                     true, 
                                     null, 
                                     null, 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)tickerTape1LabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)tickerTape1LabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // mainWindowLabelVJObject is one of three labels, with designWindowTitleLabelVJObject and
        // guiWindowTitleLabelVJObject, that pass white in the sixth slot, Color(128, 0, 0) in the
        // seventh and a bold 12-point Dialog font. Its reads are strings 95 and 96.
        mainWindowLabelVJObject.setDeployPorts(new int[]{3});
        mainWindowLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(mainWindowLabelVJObject.getUIComponent(), 
                                     280, 
                                     15, 
                                     110, 
                                     9, 
                                     true, 
                                     new Color(255, 255, 255), 
                                     new Color(128, 0, 0), 
                                     new Font("Dialog", Font.BOLD, 12), 
                                     new Boolean(true));
        ((OurLabel)mainWindowLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)mainWindowLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // statusBarLabelVJObject takes strings 97 and 98.
        statusBarLabelVJObject.setDeployPorts(new int[]{3});
        statusBarLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(statusBarLabelVJObject.getUIComponent(), 
                                     609, 
                                     16, 
                                     99, 
                                     183, 
                                     true, 
                                     null, 
                                     new Color(192, 192, 192), 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)statusBarLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)statusBarLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // oneLabelVJObject takes strings 99 and 100.
        oneLabelVJObject.setDeployPorts(new int[]{3});
        oneLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(oneLabelVJObject.getUIComponent(), 
                                     14, 
                                     13, 
                                     219, 
                                     327, 
                                     true, 
                                     null, 
                                     new Color(192, 192, 192), 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)oneLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)oneLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // designWindowTitleLabelVJObject takes strings 101 and 102 and uses the same white, dark
        // red and bold 12-point values as mainWindowLabelVJObject.
        designWindowTitleLabelVJObject.setDeployPorts(new int[]{3});
        designWindowTitleLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(designWindowTitleLabelVJObject.getUIComponent(), 
                                     150, 
                                     15, 
                                     455, 
                                     229, 
                                     true, 
                                     new Color(255, 255, 255), 
                                     new Color(128, 0, 0), 
                                     new Font("Dialog", Font.BOLD, 12), 
                                     new Boolean(true));
        ((OurLabel)designWindowTitleLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)designWindowTitleLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // javaLabelVJObject takes strings 103 and 104. It is the only label given a bold 24-point
        // Dialog font.
        javaLabelVJObject.setDeployPorts(new int[]{3});
        javaLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(javaLabelVJObject.getUIComponent(), 
                                     103, 
                                     23, 
                                     206, 
                                     282, 
                                     true, 
                                     null, 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 24), 
                                     new Boolean(true));
        ((OurLabel)javaLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)javaLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // menuBarLabelVJObject takes strings 105 and 106.
        menuBarLabelVJObject.setDeployPorts(new int[]{3});
        menuBarLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(menuBarLabelVJObject.getUIComponent(), 
                                     607, 
                                     16, 
                                     96, 
                                     29, 
                                     true, 
                                     null, 
                                     new Color(192, 192, 192), 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)menuBarLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)menuBarLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // saleLabelVJObject takes strings 107 and 108.
        saleLabelVJObject.setDeployPorts(new int[]{3});
        saleLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(saleLabelVJObject.getUIComponent(), 
                                     57, 
                                     19, 
                                     192, 
                                     374, 
                                     true, 
                                     null, 
                                     null, 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)saleLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)saleLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // guiWindowTitleLabelVJObject takes strings 109 and 110.
        guiWindowTitleLabelVJObject.setDeployPorts(new int[]{3});
        guiWindowTitleLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(guiWindowTitleLabelVJObject.getUIComponent(), 
                                     158, 
                                     15, 
                                     162, 
                                     229, 
                                     true, 
                                     new Color(255, 255, 255), 
                                     new Color(128, 0, 0), 
                                     new Font("Dialog", Font.BOLD, 12), 
                                     new Boolean(true));
        ((OurLabel)guiWindowTitleLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)guiWindowTitleLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // slider1LabelVJObject takes strings 111 and 112.
        slider1LabelVJObject.setDeployPorts(new int[]{3});
        slider1LabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(slider1LabelVJObject.getUIComponent(), 
                                     72, 
                                     14, 
                                     570, 
                                     383, 
                                     true, 
                                     null, 
                                     null, 
                                     null, 
                                     new Boolean(true));
        ((OurLabel)slider1LabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)slider1LabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // descriptionTextLabelVJObject, the last label, takes strings 113 and 114. It uses the
        // buttons' navy in the sixth slot with a bold 12-point Dialog font.
        descriptionTextLabelVJObject.setDeployPorts(new int[]{3});
        descriptionTextLabelVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(descriptionTextLabelVJObject.getUIComponent(), 
                                     758, 
                                     14, 
                                     18, 
                                     467, 
                                     true, 
                                     new Color(0, 0, 128), 
                                     null, 
                                     new Font("Dialog", Font.BOLD, 12), 
                                     new Boolean(true));
        ((OurLabel)descriptionTextLabelVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));
        ((OurLabel)descriptionTextLabelVJObject.getUIComponent()).setAlignment(Label.LEFT);
        // The text area reads strings 115 and 116, its name and then its text. These are the last
        // reads in init, and the stream is closed only after the connection block.
        descriptionAreaVJObject.setDeployPorts(new int[]{3});
        descriptionAreaVJObject.setName(
               VJDeploySupport.readString(vjdataInputStream));
        VJDeploySupport.setCompProps(descriptionAreaVJObject.getUIComponent(), 
                                     769, 
                                     99, 
                                     18, 
                                     485, 
                                     true, 
                                     null, 
                                     null, 
                                     null, 
                                     new Boolean(true));
        ((OurTextArea)descriptionAreaVJObject.getUIComponent()).setEditable(false);
        ((OurTextArea)descriptionAreaVJObject.getUIComponent()).setText(
               VJDeploySupport.readString(vjdataInputStream));

        //Set properties for the container
        ourVJContainer.setBackground(new Color(235, 235, 235));
        // The container's setBackground colour repeats the Color(235, 235, 235) passed to
        // setCompProps at the start of init. If one changes, the other has to change with it to
        // keep them equal.
        ourVJContainer.setShowHidePortIndex(-1);
        ourVJContainer.setImageName(null);
        // None of these container settings read the stream, so they can sit anywhere after the
        // property reads. The deploy type APPLET matches this class being a VJApplet subclass.
        ourVJContainer.setExitMenuChoice(false);
        //Set the deployment Type for the Container
        ourVJContainer.assignDeployType(VJTopLevelContainer.APPLET);

        //Create connections between VJ Components specified in the Visual Designer
        try {
            // Both type objects are looked up by name. If VJDynamicObject cannot be loaded,
            // Class.forName throws before any link is made, and the catch below reports it with
            // every component unlinked. java.lang.String is a platform class, so that lookup does
            // not fail.
            Class objectVJCType = Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
            Class stringVJCType = Class.forName("java.lang.String");

            // Each call passes false, a first component and port, a second component and port, a
            // type, and null. Here a description component's port 0 meets its constant's port 2
            // with the object type, and all 14 description pairs use this same port pair.
            VJKernel.connect(new VJConnectionInfo(false, menuBarDescriptionVJObject, menuBarDescriptionVJObject.getPortAt(0), menuBarConstObject, menuBarConstObject.getPortAt(2), objectVJCType, null));
            // A button's port 0 meets its constant's port 0 with the String type. With the merger
            // link on port 1, each constant has ports 0, 1 and 2 in use.
            VJKernel.connect(new VJConnectionInfo(false, menuBarVJObject, menuBarVJObject.getPortAt(0), menuBarConstObject, menuBarConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, toolbarDescriptionVJObject, toolbarDescriptionVJObject.getPortAt(0), toolbarConstObject, toolbarConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, toolbarVJObject, toolbarVJObject.getPortAt(0), toolbarConstObject, toolbarConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, componentPaletteDescriptionVJObject, componentPaletteDescriptionVJObject.getPortAt(0), componentPaletteConstObject, componentPaletteConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, componentPaletteVJObject, componentPaletteVJObject.getPortAt(0), componentPaletteConstObject, componentPaletteConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, statusBarDescriptionVJObject, statusBarDescriptionVJObject.getPortAt(0), statusBarConstObject, statusBarConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, statusBarVJObject, statusBarVJObject.getPortAt(0), statusBarConstObject, statusBarConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, whereDoIStartDescriptionVJObject, whereDoIStartDescriptionVJObject.getPortAt(0), whereDoIStartConstObject, whereDoIStartConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, whereDoIStartVJObject, whereDoIStartVJObject.getPortAt(0), whereDoIStartConstObject, whereDoIStartConstObject.getPortAt(0), stringVJCType, null));
            // From here the calls no longer alternate description and button for each topic. A
            // Throwable from any call skips every call after it, so this order decides which links
            // exist after a failure.
            VJKernel.connect(new VJConnectionInfo(false, designComponentDescriptionVJObject, designComponentDescriptionVJObject.getPortAt(0), designComponentConstObject, designComponentConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, guiWindowDescriptionVJObject, guiWindowDescriptionVJObject.getPortAt(0), guiWindowConstObject, guiWindowConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, designComponentVJObject, designComponentVJObject.getPortAt(0), designComponentConstObject, designComponentConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, guiWindowVJObject, guiWindowVJObject.getPortAt(0), guiWindowConstObject, guiWindowConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, guiComponentDescriptionVJObject, guiComponentDescriptionVJObject.getPortAt(0), guiComponentConstObject, guiComponentConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, editingDotDescriptionVJObject, editingDotDescriptionVJObject.getPortAt(0), editingDotConstObject, editingDotConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, designWindowDescriptionVJObject, designWindowDescriptionVJObject.getPortAt(0), designWindowConstObject, designWindowConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, guiComponentVJObject, guiComponentVJObject.getPortAt(0), guiComponentConstObject, guiComponentConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, editingDotVJObject, editingDotVJObject.getPortAt(0), editingDotConstObject, editingDotConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, designWindowVJObject, designWindowVJObject.getPortAt(0), designWindowConstObject, designWindowConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, inputConnectorDescriptionVJObject, inputConnectorDescriptionVJObject.getPortAt(0), inputConnectorConstObject, inputConnectorConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, outputConnectorDescriptionVJObject, outputConnectorDescriptionVJObject.getPortAt(0), outputConnectorConstObject, outputConnectorConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, arcHandleDescriptionVJObject, arcHandleDescriptionVJObject.getPortAt(0), arcHandleConstObject, arcHandleConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, arcDescriptionVJObject, arcDescriptionVJObject.getPortAt(0), arcConstObject, arcConstObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, inputConnectorVJObject, inputConnectorVJObject.getPortAt(0), inputConnectorConstObject, inputConnectorConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, outputConnectorVJObject, outputConnectorVJObject.getPortAt(0), outputConnectorConstObject, outputConnectorConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, arcHandleVJObject, arcHandleVJObject.getPortAt(0), arcHandleConstObject, arcHandleConstObject.getPortAt(0), stringVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, arcVJObject, arcVJObject.getPortAt(0), arcConstObject, arcConstObject.getPortAt(0), stringVJCType, null));
            // These are the 13 label links. Each net-port component's port 0 meets its label's
            // port 0 with the object type, and no label takes part in any other link.
            VJKernel.connect(new VJConnectionInfo(false, mainWindowVJObject, mainWindowVJObject.getPortAt(0), mainWindowLabelVJObject, mainWindowLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, guiWindowTitleVJObject, guiWindowTitleVJObject.getPortAt(0), guiWindowTitleLabelVJObject, guiWindowTitleLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, designWindowTitleVJObject, designWindowTitleVJObject.getPortAt(0), designWindowTitleLabelVJObject, designWindowTitleLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, menuBarLabelTextVJObject, menuBarLabelTextVJObject.getPortAt(0), menuBarLabelVJObject, menuBarLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, statusBarLabelTextVJObject, statusBarLabelTextVJObject.getPortAt(0), statusBarLabelVJObject, statusBarLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, tickerTape1VJObject, tickerTape1VJObject.getPortAt(0), tickerTape1LabelVJObject, tickerTape1LabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, textField1VJObject, textField1VJObject.getPortAt(0), textField1LabelVJObject, textField1LabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, oneVJObject, oneVJObject.getPortAt(0), oneLabelVJObject, oneLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, saleVJObject, saleVJObject.getPortAt(0), saleLabelVJObject, saleLabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, slider1VJObject, slider1VJObject.getPortAt(0), slider1LabelVJObject, slider1LabelVJObject.getPortAt(0), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, javaVJObject, javaVJObject.getPortAt(0), javaLabelVJObject, javaLabelVJObject.getPortAt(0), objectVJCType, null));
            // The names do not follow one pattern here: descriptionLabelVJObject is linked to
            // descriptionTextLabelVJObject, not to a label named descriptionLabelLabel.
            VJKernel.connect(new VJConnectionInfo(false, descriptionLabelVJObject, descriptionLabelVJObject.getPortAt(0), descriptionTextLabelVJObject, descriptionTextLabelVJObject.getPortAt(0), objectVJCType, null));
            // The merger's port 0 meets the text area's port 1. This link is made before any of
            // the merger's 14 input links.
            VJKernel.connect(new VJConnectionInfo(false, dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(0), descriptionAreaVJObject, descriptionAreaVJObject.getPortAt(1), objectVJCType, null));
            // Merger inputs go in this order: 1 guiComponent, 2 editingDot, 3 designWindow, 4
            // inputConnector, 5 outputConnector, 6 arcHandle, 7 arc, 8 menuBar, 9 toolbar, 10
            // componentPalette, 11 statusBar, 12 whereDoIStart, 13 designComponent, 14 guiWindow.
            // Every constant uses its port 1 for this link.
            VJKernel.connect(new VJConnectionInfo(false, guiComponentConstObject, guiComponentConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(1), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, editingDotConstObject, editingDotConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(2), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, designWindowConstObject, designWindowConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(3), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, inputConnectorConstObject, inputConnectorConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(4), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, outputConnectorConstObject, outputConnectorConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(5), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, arcHandleConstObject, arcHandleConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(6), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, arcConstObject, arcConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(7), objectVJCType, null));
            // Each merger index from 1 to 14 is used exactly once, so no two constants share a
            // merger input.
            VJKernel.connect(new VJConnectionInfo(false, menuBarConstObject, menuBarConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(8), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, toolbarConstObject, toolbarConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(9), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, componentPaletteConstObject, componentPaletteConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(10), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, statusBarConstObject, statusBarConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(11), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, whereDoIStartConstObject, whereDoIStartConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(12), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, designComponentConstObject, designComponentConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(13), objectVJCType, null));
            VJKernel.connect(new VJConnectionInfo(false, guiWindowConstObject, guiWindowConstObject.getPortAt(1), dynamicPortMergerVJObject, dynamicPortMergerVJObject.getPortAt(14), objectVJCType, null));
            // The whereDoIStart label's net port drives only its label. It is separate from
            // whereDoIStartDescriptionVJObject, which feeds the constant.
            VJKernel.connect(new VJConnectionInfo(false, whereDoIStartLabelTextVJObject, whereDoIStartLabelTextVJObject.getPortAt(0), whereDoIStartLabelVJObject, whereDoIStartLabelVJObject.getPortAt(0), objectVJCType, null));
        }catch (Throwable trex) {
                // The catch covers both class lookups and all 56 connect calls. After printing,
                // init carries on: the stream is still closed, parameters still registered and the
                // container still attached, even when some links are missing.
                System.out.println("Exception during VJ connections");
                trex.printStackTrace(); 
        }           

        //Close the data file
        VJDeploySupport.closeDataStream(vjdataInputStream); 

  	    //Set the values for any parameters on the applet tag.
        addParam("Description Of Menu Bar", menuBarDescriptionVJObject);
        // addParam runs after the connections and after the stream is closed. It pairs a literal
        // name with one net-port component, and each of the 27 net-port components is registered
        // exactly once.
        addParam("Description Of Toolbar", toolbarDescriptionVJObject);
        addParam("Description Of Component Palette", componentPaletteDescriptionVJObject);
        // The name strings are literals kept exactly as written, spacing included. Any change to a
        // string's wording or spaces changes the name registered for that component.
        addParam("Description Of  Status Bar", statusBarDescriptionVJObject);
        addParam("Description Of Where Do I Start Button", whereDoIStartDescriptionVJObject);
        addParam("Description Of Design Component", designComponentDescriptionVJObject);
        addParam("Description Of GUI Window", guiWindowDescriptionVJObject);
        addParam("Description Of GUI Component", guiComponentDescriptionVJObject);
        addParam("Description Of Editing Dot", editingDotDescriptionVJObject);
        addParam("Description Of Design Window", designWindowDescriptionVJObject);
        addParam("Description Of Input Connector", inputConnectorDescriptionVJObject);
        addParam("Description Of Output Connector", outputConnectorDescriptionVJObject);
        addParam("Description Of Arc Handle", arcHandleDescriptionVJObject);
        addParam("Description Of Arc", arcDescriptionVJObject);
        // The remaining 13 registrations are the label-feeding net-port components. Their order
        // here differs from both their declaration order and their connection order.
        addParam("Main Window", mainWindowVJObject);
        addParam("GUI Window Title", guiWindowTitleVJObject);
        addParam("Design Window Title", designWindowTitleVJObject);
        addParam("Menu Bar", menuBarLabelTextVJObject);
        addParam("Ticker Tape 1", tickerTape1VJObject);
        addParam("Text Field 1", textField1VJObject);
        addParam("1", oneVJObject);
        addParam("Sale!", saleVJObject);
        addParam("Slider 1", slider1VJObject);
        addParam("Description Label", descriptionLabelVJObject);
        addParam("Java", javaVJObject);
        addParam("Status Bar", statusBarLabelTextVJObject);
        // This is the last registration. setVJComponent and super.init follow it, so every
        // parameter is registered before the superclass init runs.
        addParam("Where Do I Start?", whereDoIStartLabelTextVJObject);
        
        //Add top level container to the applet.
        super.setVJComponent(ourVJContainer);

        //Initialize the applet.
        super.init();
    }

    //Method to read VJ Components from the Data file
    DataInputStream getVJDataFile() 
    {
        // The data file name matches the class name. If the class is renamed, the file must be
        // renamed to match, or init reads nothing it expects. The stream is returned exactly as
        // getDataStream gives it, and init passes it to every readString call without checking it.
        //Open the data file that holds the component data
        return VJDeploySupport.getDataStream(this, 
                                             "VJacbf04082b2.dat");
    }
}
