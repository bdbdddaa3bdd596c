/*
 * Integer ids for the bindable variables and properties used by the binding classes. setVariable
 * compares its variableId argument against these constants to choose a setter, and the setters
 * pass them to notifyPropertyChanged. Each name has its own value, counting up from 0.
 */
package be.weltedex.solucall;

public class BR {
  /**
   * Zero means the whole observed object changed. The onChange handlers in ActivityChatBindingImpl
   * set their dirty bit only when fieldId equals this value.
   */
  public static final int _all = 0;

  public static final int allTypeCalls = 1;

  public static final int canViewTodo = 2;

  public static final int channels = 3;

  public static final int companyId = 4;

  public static final int conversation = 5;

  public static final int conversationItem = 6;

  public static final int data = 7;

  public static final int employeesData = 8;

  public static final int file = 9;

  public static final int filesAdapter = 10;

  public static final int forceHideSendTo = 11;

  public static final int history = 12;

  public static final int language = 13;

  public static final int loadOldMessage = 14;

  public static final int message = 15;

  public static final int myTypeCalls = 16;

  public static final int nawItem = 17;

  public static final int note = 18;

  public static final int notification = 19;

  public static final int onClick = 20;

  public static final int options = 21;

  public static final int outgoing = 22;

  public static final int outgoingEmail = 23;

  public static final int screenType = 24;

  public static final int sendMessage = 25;

  public static final int status = 26;

  public static final int todo = 27;

  public static final int todoDetail = 28;

  public static final int uploadProcess = 29;

  public static final int user = 30;

  public static final int userId = 31;
}
