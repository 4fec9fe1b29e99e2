package com.ixvabex.clashofthemicrobes;

public final class R {
    public static final class array {
        public static final int decreaseDelay=0x7f060000;
        public static final int unitUpgrade=0x7f060001;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f050000;
    }
    public static final class drawable {
        public static final int backbtn=0x7f020000;
        public static final int bacteria=0x7f020001;
        public static final int bacteriagreen=0x7f020002;
        public static final int bacteriagreensmaller=0x7f020003;
        public static final int bacteriared=0x7f020004;
        public static final int bacteriaseven=0x7f020005;
        public static final int bacteriasix=0x7f020006;
        public static final int bacteriasnail=0x7f020007;
        public static final int bigbg=0x7f020008;
        public static final int blackhole=0x7f020009;
        public static final int blueclouda=0x7f02000a;
        public static final int bluecloudb=0x7f02000b;
        public static final int button=0x7f02000c;
        public static final int buttonsmaller=0x7f02000d;
        public static final int buttonsmallertransparent=0x7f02000e;
        public static final int buybigbtn=0x7f02000f;
        public static final int buysmallbtn=0x7f020010;
        public static final int confirm=0x7f020011;
        public static final int enemyred=0x7f020012;
        public static final int finger=0x7f020013;
        public static final int food=0x7f020014;
        public static final int foodtransparent=0x7f020015;
        public static final int greenball=0x7f020016;
        public static final int ic_a=0x7f020017;
        public static final int ic_gb=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int ic_launcher_new=0x7f02001a;
        public static final int key=0x7f02001b;
        public static final int medusa=0x7f02001c;
        public static final int medusi=0x7f02001d;
        public static final int menubtn=0x7f02001e;
        public static final int microbsgreen=0x7f02001f;
        public static final int musicicon=0x7f020020;
        public static final int musiciconmute=0x7f020021;
        public static final int nextbtn=0x7f020022;
        public static final int onestar=0x7f020023;
        public static final int onestarblack=0x7f020024;
        public static final int pausebtn=0x7f020025;
        public static final int playbtn=0x7f020026;
        public static final int redmicrobs=0x7f020027;
        public static final int restartbtn=0x7f020028;
        public static final int roundedbutton=0x7f020029;
        public static final int samolet=0x7f02002a;
        public static final int shopbtn=0x7f02002b;
        public static final int shopimgbg=0x7f02002c;
        public static final int silvercore=0x7f02002d;
        public static final int snails=0x7f02002e;
        public static final int soundicon=0x7f02002f;
        public static final int soundiconmute=0x7f020030;
        public static final int squaretocheck=0x7f020031;
        public static final int threestars=0x7f020032;
        public static final int threestarsblack=0x7f020033;
        public static final int timericon=0x7f020034;
        public static final int turnoffbtn=0x7f020035;
        public static final int tutoriala=0x7f020036;
        public static final int tutorialb=0x7f020037;
        public static final int tutorialc=0x7f020038;
        public static final int tutoriald=0x7f020039;
        public static final int tutoriale=0x7f02003a;
        public static final int twostars=0x7f02003b;
        public static final int twostarsblack=0x7f02003c;
        public static final int whitespot=0x7f02003d;
        public static final int wspotbigger=0x7f02003e;
    }
    public static final class id {
        public static final int LevelSelectScrool=0x7f09002d;
        public static final int bExit=0x7f090004;
        public static final int bLevel=0x7f090029;
        public static final int bMainMenu=0x7f090011;
        public static final int bMuteMusic=0x7f090007;
        public static final int bMuteSound=0x7f090008;
        public static final int bPause=0x7f09000d;
        public static final int bRestart=0x7f090010;
        public static final int bResume=0x7f09000f;
        public static final int bShop=0x7f090003;
        public static final int bStart=0x7f090002;
        public static final int backButton=0x7f090030;
        public static final int bgoMenu=0x7f090020;
        public static final int bgoTryAgain=0x7f09001f;
        public static final int biCoins=0x7f090023;
        public static final int biLevel=0x7f090024;
        public static final int bl1=0x7f090026;
        public static final int bl2=0x7f090027;
        public static final int bl3=0x7f090028;
        public static final int blcMenu=0x7f090013;
        public static final int blcNextLevel=0x7f090015;
        public static final int blcRestart=0x7f090014;
        public static final int bottomInfo=0x7f090021;
        public static final int bottomInfoRL=0x7f090022;
        public static final int bottomRelative=0x7f090005;
        public static final int buyDecreaseDelay=0x7f090042;
        public static final int buyUnlockLevel=0x7f09003a;
        public static final int buyUpgradeGreenMicrob=0x7f09004a;
        public static final int buyUpgradeMedusa=0x7f090062;
        public static final int buyUpgradeRed=0x7f09005a;
        public static final int buyUpgradeSnail=0x7f090052;
        public static final int frameMain=0x7f09000a;
        public static final int frameMainHW=0x7f090000;
        public static final int frameMainLS=0x7f09002a;
        public static final int gameOverMenu=0x7f09001e;
        public static final int lcInfoBlock=0x7f090016;
        public static final int lcInfoBlockBottom=0x7f09001a;
        public static final int lcInfoBlockTop=0x7f090017;
        public static final int lciPercentLeft=0x7f090018;
        public static final int lciReq1=0x7f09001b;
        public static final int lciReq2=0x7f09001c;
        public static final int lciReq3=0x7f09001d;
        public static final int lciReward=0x7f090019;
        public static final int levelCompleteMenu=0x7f090012;
        public static final int levelSelectTable=0x7f09002e;
        public static final int linearBottom=0x7f09002f;
        public static final int linearForCanvas=0x7f090001;
        public static final int linearForCanvasLS=0x7f09002b;
        public static final int linearMain=0x7f090009;
        public static final int linearTop=0x7f09002c;
        public static final int moneyLeft=0x7f090063;
        public static final int pauseMain=0x7f09000c;
        public static final int pauseMenu=0x7f09000e;
        public static final int shopItemsHolder=0x7f090032;
        public static final int shopScrool=0x7f090031;
        public static final int siDDBottom=0x7f090040;
        public static final int siDDDescription=0x7f090041;
        public static final int siDDPrice=0x7f09003f;
        public static final int siDDTitle=0x7f09003e;
        public static final int siDDicon=0x7f09003d;
        public static final int siDDtop=0x7f09003c;
        public static final int siDecreaseDelay=0x7f09003b;
        public static final int siUGBottom=0x7f090048;
        public static final int siUGDescription=0x7f090049;
        public static final int siUGPrice=0x7f090047;
        public static final int siUGTitle=0x7f090046;
        public static final int siUGicon=0x7f090045;
        public static final int siUGtop=0x7f090044;
        public static final int siULBottom=0x7f090038;
        public static final int siULtop=0x7f090034;
        public static final int siUMBottom=0x7f090060;
        public static final int siUMDescription=0x7f090061;
        public static final int siUMPrice=0x7f09005f;
        public static final int siUMTitle=0x7f09005e;
        public static final int siUMicon=0x7f09005d;
        public static final int siUMtop=0x7f09005c;
        public static final int siURBottom=0x7f090058;
        public static final int siURDescription=0x7f090059;
        public static final int siURPrice=0x7f090057;
        public static final int siURTitle=0x7f090056;
        public static final int siURicon=0x7f090055;
        public static final int siURtop=0x7f090054;
        public static final int siUSBottom=0x7f090050;
        public static final int siUSDescription=0x7f090051;
        public static final int siUSPrice=0x7f09004f;
        public static final int siUSTitle=0x7f09004e;
        public static final int siUSicon=0x7f09004d;
        public static final int siUStop=0x7f09004c;
        public static final int siUlDescription=0x7f090039;
        public static final int siUlPrice=0x7f090037;
        public static final int siUlTitle=0x7f090036;
        public static final int siUlicon=0x7f090035;
        public static final int siUnlockLevel=0x7f090033;
        public static final int siUpgradeGreenMicrob=0x7f090043;
        public static final int siUpgradeMedusa=0x7f09005b;
        public static final int siUpgradeRed=0x7f090053;
        public static final int siUpgradeSnail=0x7f09004b;
        public static final int soundButtons=0x7f090006;
        public static final int tableRow1=0x7f090025;
        public static final int transparentBg=0x7f09000b;
    }
    public static final class layout {
        public static final int activity_hello_world=0x7f030000;
        public static final int field=0x7f030001;
        public static final int gameplayscreen=0x7f030002;
        public static final int levelbutton=0x7f030003;
        public static final int levelselect=0x7f030004;
        public static final int levelselectgrid=0x7f030005;
        public static final int shoplayout=0x7f030006;
    }
    public static final class raw {
        public static final int death=0x7f040000;
        public static final int eat=0x7f040001;
        public static final int gameover=0x7f040002;
        public static final int levelcomplete=0x7f040003;
        public static final int money=0x7f040004;
        public static final int soundtrack=0x7f040005;
        public static final int teleport=0x7f040006;
        public static final int touch=0x7f040007;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int back=0x7f07000a;
        public static final int dummy_button=0x7f070001;
        public static final int dummy_content=0x7f070002;
        public static final int exit=0x7f070004;
        public static final int level=0x7f070005;
        public static final int levelInfo=0x7f070018;
        public static final int mainMenu=0x7f070009;
        public static final int menu=0x7f07000b;
        public static final int moneyLeft=0x7f070011;
        public static final int moreTime=0x7f07000e;
        public static final int nextLevel=0x7f07000c;
        public static final int pause=0x7f070006;
        public static final int percentLeft=0x7f070016;
        public static final int restart=0x7f070008;
        public static final int resume=0x7f070007;
        public static final int reward=0x7f070017;
        public static final int start=0x7f070003;
        public static final int tryAgain=0x7f07000d;
        public static final int unlockLevel=0x7f070010;
        public static final int unlockLevelTitle=0x7f07000f;
        public static final int upgradeDescription=0x7f070015;
        public static final int upgradeTitle=0x7f070014;
        public static final int decreaseDelay=0x7f070012;
        public static final int decreaseDelayTitle=0x7f070013;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ButtonBar=0x7f080003;
        public static final int ButtonBarButton=0x7f080004;
        public static final int FullscreenActionBarStyle=0x7f080005;
        public static final int FullscreenTheme=0x7f080002;
    }
    public static final class styleable {
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=0x00000001;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0x00000000;

        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
    }
}
