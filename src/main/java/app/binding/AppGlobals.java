package app.binding;

import com.lordator.medicine.bean.login.LoginInfoBean;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.bean.user.DeviceTokenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state: the logged-in user's session and the app's shared enums.
 */
public class AppGlobals {

    /**
     * Home menu entries (MenuBean.menuId).
     */
    public enum MenuType {
        PROGRAM_MENU_APPLY, PROGRAM_MENU_APPLY_ALL, PROGRAM_MENU_MEDICINE, PROGRAM_MENU_STRONGER,
        PROGRAM_MENU_RECYCLE, PROGRAM_MENU_INVENTORY, PROGRAM_MENU_LIBRARY, PROGRAM_MENU_TOTAL_LIB,
        PROGRAM_MENU_OUTBOUND, PROGRAM_MENU_SCAN, PROGRAM_MENU_TOTAL_SUM_PUT, PROGRAM_MENU_TOTAL_SUM_QUERY,
        PROGRAM_MENU_TOTAL_SUM_APPLY, PROGRAM_MENU_DEP_SUM_PUT, PROGRAM_MENU_DEP_SUM_TOTAL,
        PROGRAM_MENU_DEP_SUM_QUERY, PROGRAM_MENU_DEP_SUM_IO
    }

    /**
     * Event bus codes (EventBean.msgType).
     */
    public enum EventCodes {
        UPDATE_APPLY_DATA, UPDATE_PUT_DATA, UPDATE_GC_MESSAGE, UPDATE_CHECK_MESSAGE, UPDATE_MESSAGE
    }

    /**
     * The logged-in user, the chosen project, role and house.
     */
    public static class UserSession {
        public static String projectId;
        public static String userId;
        public static String hospitalId;
        public static String warehouseId;
        public static HouseListBean currentHouse;
        public static List<HouseListBean> houseList = new ArrayList<>();
        public static RoleListBean currentRole;
        public static ProgramBean currentProgram;
        public static List<ProgramBean> proList;
        public static DeviceTokenBean deviceToken;
        // The chosen home's house category: 1 medicine, 2 supplies, 3 samples; sent as Category / SupplyType
        public static int houseCategory;
        public static int pkHospital;
        public static int programType;
        // The project's RandomMultiple: 1 runs the old flow
        public static int appMode;
        public static int liverwearLabel;
        // The chosen role's Category: 1 drug, 2 material, 3 sample
        public static int userType;
        public static int defaultStep = 1;
        public static int inventoryType;
        public static int stockMode;
        public static int switchState;
        public static int miniGoodsInventoryView;

        private static LoginInfoBean loginInfo;

        public static LoginInfoBean getLoginInfo() {
            return loginInfo;
        }

        public static void setLoginInfo(LoginInfoBean info) {
            loginInfo = info;
            userId = info == null ? null : info.userId;
        }
    }
}
