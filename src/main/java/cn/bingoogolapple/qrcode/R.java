package cn.bingoogolapple.qrcode;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        /**
         * 使用动画的时间
         */
        public static final int qrcv_animTime = 0x7f030335;
        /**
         * 扫码条码时的提示文字
         */
        public static final int qrcv_barCodeTipText = 0x7f030336;
        /**
         * 条码扫描框高度
         */
        public static final int qrcv_barcodeRectHeight = 0x7f030337;
        /**
         * 扫描区域边框的颜色
         */
        public static final int qrcv_borderColor = 0x7f030338;
        /**
         * 扫描区域边框的大小
         */
        public static final int qrcv_borderSize = 0x7f030339;
        /**
         * 扫描区域的四个直角的颜色
         */
        public static final int qrcv_cornerColor = 0x7f03033a;
        /**
         * 扫描区域的四个直角与扫描边框重合的显示方式
         */
        public static final int qrcv_cornerDisplayType = 0x7f03033b;
        /**
         * 扫描区域直角的长度
         */
        public static final int qrcv_cornerLength = 0x7f03033c;
        /**
         * 扫描区域四个直角的大小
         */
        public static final int qrcv_cornerSize = 0x7f03033d;
        /**
         * 扫码区域网格扫描线的安卓 drawable id
         */
        public static final int qrcv_customGridScanLineDrawable = 0x7f03033e;
        /**
         * 扫码区域扫描线的安卓 drawable id
         */
        public static final int qrcv_customScanLineDrawable = 0x7f03033f;
        /**
         * 是否自动放大
         */
        public static final int qrcv_isAutoZoom = 0x7f030340;
        /**
         * 是否是条码扫描模式
         */
        public static final int qrcv_isBarcode = 0x7f030341;
        /**
         * 识别二维码时是否只识别扫描框内的
         */
        public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f030342;
        /**
         * 扫描线是否翻转方向
         */
        public static final int qrcv_isScanLineReverse = 0x7f030343;
        /**
         * 是否显示网格扫描线
         */
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 0x7f030344;
        /**
         * 是否显示默认的扫描线
         */
        public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f030345;
        /**
         * 是否显示定位点
         */
        public static final int qrcv_isShowLocationPoint = 0x7f030346;
        /**
         * 是否显示提示文字的背景
         */
        public static final int qrcv_isShowTipBackground = 0x7f030347;
        /**
         * 是否将提示文字作为一行全部显示
         */
        public static final int qrcv_isShowTipTextAsSingleLine = 0x7f030348;
        /**
         * 是否将提示文字显示在扫描框下面
         */
        public static final int qrcv_isTipTextBelowRect = 0x7f030349;
        /**
         * 扫描区域以外的遮罩颜色
         */
        public static final int qrcv_maskColor = 0x7f03034a;
        /**
         * 扫描二维码时的提示文字
         */
        public static final int qrcv_qrCodeTipText = 0x7f03034b;
        /**
         * 扫描正方形的宽高
         */
        public static final int qrcv_rectWidth = 0x7f03034c;
        /**
         * 扫描线的颜色
         */
        public static final int qrcv_scanLineColor = 0x7f03034d;
        /**
         * 扫描线与扫描边框的边距
         */
        public static final int qrcv_scanLineMargin = 0x7f03034e;
        /**
         * 扫描线的大小
         */
        public static final int qrcv_scanLineSize = 0x7f03034f;
        /**
         * 提示文字背景的颜色
         */
        public static final int qrcv_tipBackgroundColor = 0x7f030350;
        /**
         * 提示文字的颜色
         */
        public static final int qrcv_tipTextColor = 0x7f030351;
        /**
         * 提示文字与扫描边框的距离
         */
        public static final int qrcv_tipTextMargin = 0x7f030352;
        /**
         * 提示文字的大小
         */
        public static final int qrcv_tipTextSize = 0x7f030353;
        /**
         * ToolBar 的高度
         */
        public static final int qrcv_toolbarHeight = 0x7f030354;
        /**
         * 扫描框距离顶部的偏移量
         */
        public static final int qrcv_topOffset = 0x7f030355;
        /**
         * 扫描框垂直方向的位置比例
         */
        public static final int qrcv_verticalBias = 0x7f030356;
    }

    public static final class color {
        private color() {
        }

        public static final int translucent_background_scan_main = 0x7f05016b;
        public static final int translucent_background_scan_top = 0x7f05016c;
    }

    public static final class id {
        private id() {
        }

        public static final int center = 0x7f0800b7;
        public static final int inside = 0x7f080218;
        public static final int bgaqrcode_camera_preview = 0x7f080077;

    }

    public static final class mipmap {
        private mipmap() {
        }

        /**
         * 网格扫描线的图片
         */
        public static final int qrcode_default_grid_scan_line = 0x7f0d002a;
        /**
         * 默认扫描线图片
         */
        public static final int qrcode_default_scan_line = 0x7f0d002b;
    }

    public static final class styleable {
        private styleable() {
        }

        /**
         * QRCodeView style
         */
        public static final int[] QRCodeView = {
                0x7f030335, 0x7f030336, 0x7f030337, 0x7f030338,
                0x7f030339, 0x7f03033a, 0x7f03033b, 0x7f03033c,
                0x7f03033d, 0x7f03033e, 0x7f03033f, 0x7f030340,
                0x7f030341, 0x7f030342, 0x7f030343, 0x7f030344,
                0x7f030345, 0x7f030346, 0x7f030347, 0x7f030348,
                0x7f030349, 0x7f03034a, 0x7f03034b, 0x7f03034c,
                0x7f03034d, 0x7f03034e, 0x7f03034f, 0x7f030350,
                0x7f030351, 0x7f030352, 0x7f030353, 0x7f030354,
                0x7f030355, 0x7f030356
        };
        /**
         * 使用动画的时间
         */
        public static final int QRCodeView_qrcv_animTime = 0;
        /**
         * 扫码条码时的提示文字
         */
        public static final int QRCodeView_qrcv_barCodeTipText = 1;
        /**
         * 条码扫描框高度
         */
        public static final int QRCodeView_qrcv_barcodeRectHeight = 2;
        /**
         * 扫描区域边框的颜色
         */
        public static final int QRCodeView_qrcv_borderColor = 3;
        /**
         * 扫描区域边框的大小
         */
        public static final int QRCodeView_qrcv_borderSize = 4;
        /**
         * 扫描区域的四个直角的颜色
         */
        public static final int QRCodeView_qrcv_cornerColor = 5;
        /**
         * 扫描区域的四个直角与扫描边框重合的显示方式
         */
        public static final int QRCodeView_qrcv_cornerDisplayType = 6;
        /**
         * 扫描区域直角的长度
         */
        public static final int QRCodeView_qrcv_cornerLength = 7;
        /**
         * 扫描区域四个直角的大小
         */
        public static final int QRCodeView_qrcv_cornerSize = 8;
        /**
         * 扫码区域网格扫描线的安卓 drawable id
         */
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 9;
        /**
         * 扫码区域扫描线的安卓 drawable id
         */
        public static final int QRCodeView_qrcv_customScanLineDrawable = 10;
        /**
         * 是否自动放大
         */
        public static final int QRCodeView_qrcv_isAutoZoom = 11;
        /**
         * 是否是条码扫描模式
         */
        public static final int QRCodeView_qrcv_isBarcode = 12;
        /**
         * 识别二维码时是否只识别扫描框内的
         */
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 13;
        /**
         * 扫描线是否翻转方向
         */
        public static final int QRCodeView_qrcv_isScanLineReverse = 14;
        /**
         * 是否显示网格扫描线
         */
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 15;
        /**
         * 是否显示默认的扫描线
         */
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 16;
        /**
         * 是否显示定位点
         */
        public static final int QRCodeView_qrcv_isShowLocationPoint = 17;
        /**
         * 是否显示提示文字的背景
         */
        public static final int QRCodeView_qrcv_isShowTipBackground = 18;
        /**
         * 是否将提示文字作为一行全部显示
         */
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 19;
        /**
         * 是否将提示文字显示在扫描框下面
         */
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 20;
        /**
         * 扫描区域以外的遮罩颜色
         */
        public static final int QRCodeView_qrcv_maskColor = 21;
        /**
         * 扫描二维码时的提示文字
         */
        public static final int QRCodeView_qrcv_qrCodeTipText = 22;
        /**
         * 扫描正方形的宽高
         */
        public static final int QRCodeView_qrcv_rectWidth = 23;
        /**
         * 扫描线的颜色
         */
        public static final int QRCodeView_qrcv_scanLineColor = 24;
        /**
         * 扫描线与扫描边框的边距
         */
        public static final int QRCodeView_qrcv_scanLineMargin = 25;
        /**
         * 扫描线的大小
         */
        public static final int QRCodeView_qrcv_scanLineSize = 26;
        /**
         * 提示文字背景的颜色
         */
        public static final int QRCodeView_qrcv_tipBackgroundColor = 27;
        /**
         * 提示文字的颜色
         */
        public static final int QRCodeView_qrcv_tipTextColor = 28;
        /**
         * 提示文字与扫描边框的距离
         */
        public static final int QRCodeView_qrcv_tipTextMargin = 29;
        /**
         * 提示文字的大小
         */
        public static final int QRCodeView_qrcv_tipTextSize = 30;
        /**
         * ToolBar 的高度
         */
        public static final int QRCodeView_qrcv_toolbarHeight = 31;
        /**
         * 扫描框距离顶部的偏移量
         */
        public static final int QRCodeView_qrcv_topOffset = 32;
        /**
         * 扫描框垂直方向的位置比例
         */
        public static final int QRCodeView_qrcv_verticalBias = 33;
    }
}
