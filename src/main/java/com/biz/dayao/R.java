package com.biz.dayao;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int left_in = 2130772002;

    public static final int left_out = 2130772003;

    public static final int right_in = 2130772019;

    public static final int right_out = 2130772020;

    public static final int slide_in_right = 2130772021;

    public static final int slide_out_left = 2130772022;
  }

  public static final class attr {
    private attr() {}

    /**
     * 设置 背景颜色
     */
    public static final int iconBackground = 2130969402;

    public static final int iconDrawBackground = 2130969403;

    /**
     * 设置满星背景
     */
    public static final int iconFullDrawBackground = 2130969405;

    /**
     * 设置星高
     */
    public static final int iconHeight = 2130969407;

    /**
     * 设置星间距
     */
    public static final int iconPadding = 2130969408;

    /**
     * 设置星宽
     */
    public static final int iconWidth = 2130969413;

    /**
     * 设置是否可以点击
     */
    public static final int isClickable = 2130969431;

    /**
     * 设置半星
     */
    public static final int isHalf = 2130969432;

    /**
     * 设置分数
     */
    public static final int score = 2130969842;

    public static final int stepSize = 2130969996;

    public static final int totalNum = 2130970203;
  }

  public static final class color {
    private color() {}

    public static final int background_color = 2131099678;

    public static final int black = 2131099683;

    public static final int colorPrimary = 2131099699;

    public static final int color_00763E = 2131099700;

    public static final int color_00a858 = 2131099701;

    public static final int color_1556AD = 2131099702;

    public static final int color_1AD90C35 = 2131099703;

    public static final int color_1D1D1D = 2131099704;

    public static final int color_2000a858 = 2131099705;

    public static final int color_201556AD = 2131099706;

    public static final int color_20FF7700 = 2131099707;

    public static final int color_222222 = 2131099708;

    public static final int color_333333 = 2131099709;

    public static final int color_4a4a4a = 2131099710;

    public static final int color_50D90C35 = 2131099711;

    public static final int color_666666 = 2131099712;

    public static final int color_90D90C35 = 2131099713;

    public static final int color_929292 = 2131099714;

    public static final int color_999999 = 2131099715;

    public static final int color_B8B8B8 = 2131099716;

    public static final int color_D7D7D7 = 2131099717;

    public static final int color_D90C35 = 2131099718;

    public static final int color_DADADA = 2131099719;

    public static final int color_EDEDED = 2131099720;

    public static final int color_EFEFEF = 2131099721;

    public static final int color_F5F5F5 = 2131099722;

    public static final int color_F7F7F7 = 2131099723;

    public static final int color_FBFBFB = 2131099724;

    public static final int color_FF7700 = 2131099725;

    public static final int color_a9636d = 2131099726;

    public static final int color_a9936d = 2131099727;

    public static final int color_aaaaaa = 2131099728;

    public static final int color_divider = 2131099729;

    public static final int color_e0e0e0 = 2131099730;

    public static final int color_enable_false = 2131099731;

    public static final int color_f6f6f6 = 2131099732;

    public static final int color_f7f7f7 = 2131099733;

    public static final int color_radio_tag_background = 2131099734;

    public static final int color_transparent = 2131099735;

    public static final int color_transparent_66 = 2131099736;

    public static final int color_transparent_half = 2131099737;

    public static final int white = 2131100464;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0_1 = 2131165346;

    public static final int dp_0_5 = 2131165347;

    public static final int dp_0_8 = 2131165348;

    public static final int dp_1 = 2131165349;

    public static final int dp_10 = 2131165350;

    public static final int dp_100 = 2131165351;

    public static final int dp_101 = 2131165352;

    public static final int dp_102 = 2131165353;

    public static final int dp_103 = 2131165354;

    public static final int dp_104 = 2131165355;

    public static final int dp_105 = 2131165356;

    public static final int dp_106 = 2131165357;

    public static final int dp_107 = 2131165358;

    public static final int dp_108 = 2131165359;

    public static final int dp_109 = 2131165360;

    public static final int dp_11 = 2131165361;

    public static final int dp_110 = 2131165362;

    public static final int dp_111 = 2131165363;

    public static final int dp_112 = 2131165364;

    public static final int dp_113 = 2131165365;

    public static final int dp_114 = 2131165366;

    public static final int dp_115 = 2131165367;

    public static final int dp_116 = 2131165368;

    public static final int dp_117 = 2131165369;

    public static final int dp_118 = 2131165370;

    public static final int dp_119 = 2131165371;

    public static final int dp_12 = 2131165372;

    public static final int dp_120 = 2131165373;

    public static final int dp_121 = 2131165374;

    public static final int dp_122 = 2131165375;

    public static final int dp_123 = 2131165376;

    public static final int dp_124 = 2131165377;

    public static final int dp_125 = 2131165378;

    public static final int dp_126 = 2131165379;

    public static final int dp_127 = 2131165380;

    public static final int dp_128 = 2131165381;

    public static final int dp_129 = 2131165382;

    public static final int dp_12_5 = 2131165383;

    public static final int dp_13 = 2131165384;

    public static final int dp_130 = 2131165385;

    public static final int dp_131 = 2131165386;

    public static final int dp_132 = 2131165387;

    public static final int dp_133 = 2131165388;

    public static final int dp_134 = 2131165389;

    public static final int dp_135 = 2131165390;

    public static final int dp_136 = 2131165391;

    public static final int dp_137 = 2131165392;

    public static final int dp_138 = 2131165393;

    public static final int dp_139 = 2131165394;

    public static final int dp_14 = 2131165395;

    public static final int dp_140 = 2131165396;

    public static final int dp_141 = 2131165397;

    public static final int dp_142 = 2131165398;

    public static final int dp_143 = 2131165399;

    public static final int dp_144 = 2131165400;

    public static final int dp_145 = 2131165401;

    public static final int dp_146 = 2131165402;

    public static final int dp_147 = 2131165403;

    public static final int dp_148 = 2131165404;

    public static final int dp_149 = 2131165405;

    public static final int dp_14_5 = 2131165406;

    public static final int dp_15 = 2131165407;

    public static final int dp_150 = 2131165408;

    public static final int dp_151 = 2131165409;

    public static final int dp_152 = 2131165410;

    public static final int dp_153 = 2131165411;

    public static final int dp_154 = 2131165412;

    public static final int dp_155 = 2131165413;

    public static final int dp_156 = 2131165414;

    public static final int dp_157 = 2131165415;

    public static final int dp_158 = 2131165416;

    public static final int dp_159 = 2131165417;

    public static final int dp_15_5 = 2131165418;

    public static final int dp_16 = 2131165419;

    public static final int dp_160 = 2131165420;

    public static final int dp_161 = 2131165421;

    public static final int dp_162 = 2131165422;

    public static final int dp_163 = 2131165423;

    public static final int dp_164 = 2131165424;

    public static final int dp_165 = 2131165425;

    public static final int dp_166 = 2131165426;

    public static final int dp_167 = 2131165427;

    public static final int dp_168 = 2131165428;

    public static final int dp_169 = 2131165429;

    public static final int dp_17 = 2131165430;

    public static final int dp_170 = 2131165431;

    public static final int dp_171 = 2131165432;

    public static final int dp_172 = 2131165433;

    public static final int dp_173 = 2131165434;

    public static final int dp_174 = 2131165435;

    public static final int dp_175 = 2131165436;

    public static final int dp_176 = 2131165437;

    public static final int dp_177 = 2131165438;

    public static final int dp_178 = 2131165439;

    public static final int dp_179 = 2131165440;

    public static final int dp_18 = 2131165441;

    public static final int dp_180 = 2131165442;

    public static final int dp_181 = 2131165443;

    public static final int dp_182 = 2131165444;

    public static final int dp_183 = 2131165445;

    public static final int dp_184 = 2131165446;

    public static final int dp_185 = 2131165447;

    public static final int dp_186 = 2131165448;

    public static final int dp_187 = 2131165449;

    public static final int dp_188 = 2131165450;

    public static final int dp_189 = 2131165451;

    public static final int dp_19 = 2131165452;

    public static final int dp_190 = 2131165453;

    public static final int dp_191 = 2131165454;

    public static final int dp_192 = 2131165455;

    public static final int dp_193 = 2131165456;

    public static final int dp_194 = 2131165457;

    public static final int dp_195 = 2131165458;

    public static final int dp_196 = 2131165459;

    public static final int dp_197 = 2131165460;

    public static final int dp_198 = 2131165461;

    public static final int dp_199 = 2131165462;

    public static final int dp_1_3 = 2131165463;

    public static final int dp_1_5 = 2131165464;

    public static final int dp_2 = 2131165465;

    public static final int dp_20 = 2131165466;

    public static final int dp_200 = 2131165467;

    public static final int dp_201 = 2131165468;

    public static final int dp_202 = 2131165469;

    public static final int dp_203 = 2131165470;

    public static final int dp_204 = 2131165471;

    public static final int dp_205 = 2131165472;

    public static final int dp_206 = 2131165473;

    public static final int dp_207 = 2131165474;

    public static final int dp_208 = 2131165475;

    public static final int dp_209 = 2131165476;

    public static final int dp_21 = 2131165477;

    public static final int dp_210 = 2131165478;

    public static final int dp_211 = 2131165479;

    public static final int dp_212 = 2131165480;

    public static final int dp_213 = 2131165481;

    public static final int dp_214 = 2131165482;

    public static final int dp_215 = 2131165483;

    public static final int dp_216 = 2131165484;

    public static final int dp_217 = 2131165485;

    public static final int dp_218 = 2131165486;

    public static final int dp_219 = 2131165487;

    public static final int dp_22 = 2131165488;

    public static final int dp_220 = 2131165489;

    public static final int dp_221 = 2131165490;

    public static final int dp_222 = 2131165491;

    public static final int dp_223 = 2131165492;

    public static final int dp_224 = 2131165493;

    public static final int dp_225 = 2131165494;

    public static final int dp_226 = 2131165495;

    public static final int dp_227 = 2131165496;

    public static final int dp_228 = 2131165497;

    public static final int dp_229 = 2131165498;

    public static final int dp_23 = 2131165499;

    public static final int dp_230 = 2131165500;

    public static final int dp_231 = 2131165501;

    public static final int dp_232 = 2131165502;

    public static final int dp_233 = 2131165503;

    public static final int dp_234 = 2131165504;

    public static final int dp_235 = 2131165505;

    public static final int dp_236 = 2131165506;

    public static final int dp_237 = 2131165507;

    public static final int dp_238 = 2131165508;

    public static final int dp_239 = 2131165509;

    public static final int dp_24 = 2131165510;

    public static final int dp_240 = 2131165511;

    public static final int dp_241 = 2131165512;

    public static final int dp_242 = 2131165513;

    public static final int dp_243 = 2131165514;

    public static final int dp_244 = 2131165515;

    public static final int dp_245 = 2131165516;

    public static final int dp_246 = 2131165517;

    public static final int dp_247 = 2131165518;

    public static final int dp_248 = 2131165519;

    public static final int dp_249 = 2131165520;

    public static final int dp_25 = 2131165521;

    public static final int dp_250 = 2131165522;

    public static final int dp_251 = 2131165523;

    public static final int dp_252 = 2131165524;

    public static final int dp_253 = 2131165525;

    public static final int dp_254 = 2131165526;

    public static final int dp_255 = 2131165527;

    public static final int dp_256 = 2131165528;

    public static final int dp_257 = 2131165529;

    public static final int dp_258 = 2131165530;

    public static final int dp_259 = 2131165531;

    public static final int dp_26 = 2131165532;

    public static final int dp_260 = 2131165533;

    public static final int dp_261 = 2131165534;

    public static final int dp_262 = 2131165535;

    public static final int dp_263 = 2131165536;

    public static final int dp_264 = 2131165537;

    public static final int dp_265 = 2131165538;

    public static final int dp_266 = 2131165539;

    public static final int dp_267 = 2131165540;

    public static final int dp_268 = 2131165541;

    public static final int dp_269 = 2131165542;

    public static final int dp_27 = 2131165543;

    public static final int dp_270 = 2131165544;

    public static final int dp_271 = 2131165545;

    public static final int dp_272 = 2131165546;

    public static final int dp_273 = 2131165547;

    public static final int dp_274 = 2131165548;

    public static final int dp_275 = 2131165549;

    public static final int dp_276 = 2131165550;

    public static final int dp_277 = 2131165551;

    public static final int dp_278 = 2131165552;

    public static final int dp_279 = 2131165553;

    public static final int dp_28 = 2131165554;

    public static final int dp_280 = 2131165555;

    public static final int dp_281 = 2131165556;

    public static final int dp_282 = 2131165557;

    public static final int dp_283 = 2131165558;

    public static final int dp_284 = 2131165559;

    public static final int dp_285 = 2131165560;

    public static final int dp_286 = 2131165561;

    public static final int dp_287 = 2131165562;

    public static final int dp_288 = 2131165563;

    public static final int dp_289 = 2131165564;

    public static final int dp_29 = 2131165565;

    public static final int dp_290 = 2131165566;

    public static final int dp_291 = 2131165567;

    public static final int dp_292 = 2131165568;

    public static final int dp_293 = 2131165569;

    public static final int dp_294 = 2131165570;

    public static final int dp_295 = 2131165571;

    public static final int dp_296 = 2131165572;

    public static final int dp_297 = 2131165573;

    public static final int dp_298 = 2131165574;

    public static final int dp_299 = 2131165575;

    public static final int dp_2_5 = 2131165576;

    public static final int dp_3 = 2131165577;

    public static final int dp_30 = 2131165578;

    public static final int dp_300 = 2131165579;

    public static final int dp_301 = 2131165580;

    public static final int dp_302 = 2131165581;

    public static final int dp_303 = 2131165582;

    public static final int dp_304 = 2131165583;

    public static final int dp_305 = 2131165584;

    public static final int dp_306 = 2131165585;

    public static final int dp_307 = 2131165586;

    public static final int dp_308 = 2131165587;

    public static final int dp_309 = 2131165588;

    public static final int dp_31 = 2131165589;

    public static final int dp_310 = 2131165590;

    public static final int dp_311 = 2131165591;

    public static final int dp_312 = 2131165592;

    public static final int dp_313 = 2131165593;

    public static final int dp_314 = 2131165594;

    public static final int dp_315 = 2131165595;

    public static final int dp_316 = 2131165596;

    public static final int dp_317 = 2131165597;

    public static final int dp_318 = 2131165598;

    public static final int dp_319 = 2131165599;

    public static final int dp_32 = 2131165600;

    public static final int dp_320 = 2131165601;

    public static final int dp_321 = 2131165602;

    public static final int dp_322 = 2131165603;

    public static final int dp_323 = 2131165604;

    public static final int dp_324 = 2131165605;

    public static final int dp_325 = 2131165606;

    public static final int dp_326 = 2131165607;

    public static final int dp_327 = 2131165608;

    public static final int dp_328 = 2131165609;

    public static final int dp_329 = 2131165610;

    public static final int dp_32_5 = 2131165611;

    public static final int dp_33 = 2131165612;

    public static final int dp_330 = 2131165613;

    public static final int dp_331 = 2131165614;

    public static final int dp_332 = 2131165615;

    public static final int dp_333 = 2131165616;

    public static final int dp_334 = 2131165617;

    public static final int dp_335 = 2131165618;

    public static final int dp_336 = 2131165619;

    public static final int dp_337 = 2131165620;

    public static final int dp_338 = 2131165621;

    public static final int dp_339 = 2131165622;

    public static final int dp_34 = 2131165623;

    public static final int dp_340 = 2131165624;

    public static final int dp_341 = 2131165625;

    public static final int dp_342 = 2131165626;

    public static final int dp_343 = 2131165627;

    public static final int dp_344 = 2131165628;

    public static final int dp_345 = 2131165629;

    public static final int dp_346 = 2131165630;

    public static final int dp_347 = 2131165631;

    public static final int dp_348 = 2131165632;

    public static final int dp_349 = 2131165633;

    public static final int dp_35 = 2131165634;

    public static final int dp_350 = 2131165635;

    public static final int dp_351 = 2131165636;

    public static final int dp_352 = 2131165637;

    public static final int dp_353 = 2131165638;

    public static final int dp_354 = 2131165639;

    public static final int dp_355 = 2131165640;

    public static final int dp_356 = 2131165641;

    public static final int dp_357 = 2131165642;

    public static final int dp_358 = 2131165643;

    public static final int dp_359 = 2131165644;

    public static final int dp_36 = 2131165645;

    public static final int dp_360 = 2131165646;

    public static final int dp_365 = 2131165647;

    public static final int dp_37 = 2131165648;

    public static final int dp_370 = 2131165649;

    public static final int dp_38 = 2131165650;

    public static final int dp_380 = 2131165651;

    public static final int dp_39 = 2131165652;

    public static final int dp_3_5 = 2131165653;

    public static final int dp_4 = 2131165654;

    public static final int dp_40 = 2131165655;

    public static final int dp_400 = 2131165656;

    public static final int dp_41 = 2131165657;

    public static final int dp_410 = 2131165658;

    public static final int dp_42 = 2131165659;

    public static final int dp_422 = 2131165660;

    public static final int dp_43 = 2131165661;

    public static final int dp_44 = 2131165662;

    public static final int dp_45 = 2131165663;

    public static final int dp_46 = 2131165664;

    public static final int dp_47 = 2131165665;

    public static final int dp_472 = 2131165666;

    public static final int dp_48 = 2131165667;

    public static final int dp_480 = 2131165668;

    public static final int dp_49 = 2131165669;

    public static final int dp_4_5 = 2131165670;

    public static final int dp_5 = 2131165671;

    public static final int dp_50 = 2131165672;

    public static final int dp_500 = 2131165673;

    public static final int dp_51 = 2131165674;

    public static final int dp_52 = 2131165675;

    public static final int dp_53 = 2131165676;

    public static final int dp_54 = 2131165677;

    public static final int dp_55 = 2131165678;

    public static final int dp_555 = 2131165679;

    public static final int dp_56 = 2131165680;

    public static final int dp_57 = 2131165681;

    public static final int dp_58 = 2131165682;

    public static final int dp_59 = 2131165683;

    public static final int dp_5_5 = 2131165684;

    public static final int dp_6 = 2131165685;

    public static final int dp_60 = 2131165686;

    public static final int dp_600 = 2131165687;

    public static final int dp_61 = 2131165688;

    public static final int dp_62 = 2131165689;

    public static final int dp_63 = 2131165690;

    public static final int dp_64 = 2131165691;

    public static final int dp_640 = 2131165692;

    public static final int dp_65 = 2131165693;

    public static final int dp_66 = 2131165694;

    public static final int dp_67 = 2131165695;

    public static final int dp_68 = 2131165696;

    public static final int dp_69 = 2131165697;

    public static final int dp_6_5 = 2131165698;

    public static final int dp_7 = 2131165699;

    public static final int dp_70 = 2131165700;

    public static final int dp_71 = 2131165701;

    public static final int dp_72 = 2131165702;

    public static final int dp_720 = 2131165703;

    public static final int dp_73 = 2131165704;

    public static final int dp_74 = 2131165705;

    public static final int dp_75 = 2131165706;

    public static final int dp_76 = 2131165707;

    public static final int dp_77 = 2131165708;

    public static final int dp_78 = 2131165709;

    public static final int dp_79 = 2131165710;

    public static final int dp_7_5 = 2131165711;

    public static final int dp_8 = 2131165712;

    public static final int dp_80 = 2131165713;

    public static final int dp_800 = 2131165714;

    public static final int dp_81 = 2131165715;

    public static final int dp_82 = 2131165716;

    public static final int dp_83 = 2131165717;

    public static final int dp_84 = 2131165718;

    public static final int dp_85 = 2131165719;

    public static final int dp_86 = 2131165720;

    public static final int dp_87 = 2131165721;

    public static final int dp_88 = 2131165722;

    public static final int dp_89 = 2131165723;

    public static final int dp_8_5 = 2131165724;

    public static final int dp_9 = 2131165725;

    public static final int dp_90 = 2131165726;

    public static final int dp_91 = 2131165727;

    public static final int dp_92 = 2131165728;

    public static final int dp_93 = 2131165729;

    public static final int dp_94 = 2131165730;

    public static final int dp_95 = 2131165731;

    public static final int dp_96 = 2131165732;

    public static final int dp_97 = 2131165733;

    public static final int dp_98 = 2131165734;

    public static final int dp_99 = 2131165735;

    public static final int dp_m_1 = 2131165736;

    public static final int dp_m_10 = 2131165737;

    public static final int dp_m_12 = 2131165738;

    public static final int dp_m_120 = 2131165739;

    public static final int dp_m_14 = 2131165740;

    public static final int dp_m_174 = 2131165741;

    public static final int dp_m_2 = 2131165742;

    public static final int dp_m_20 = 2131165743;

    public static final int dp_m_30 = 2131165744;

    public static final int dp_m_5 = 2131165745;

    public static final int dp_m_60 = 2131165746;

    public static final int dp_m_7 = 2131165747;

    public static final int dp_m_8 = 2131165748;

    public static final int sp_10 = 2131166391;

    public static final int sp_11 = 2131166392;

    public static final int sp_12 = 2131166393;

    public static final int sp_13 = 2131166394;

    public static final int sp_13_5 = 2131166395;

    public static final int sp_14 = 2131166396;

    public static final int sp_15 = 2131166397;

    public static final int sp_16 = 2131166398;

    public static final int sp_17 = 2131166399;

    public static final int sp_18 = 2131166400;

    public static final int sp_19 = 2131166401;

    public static final int sp_20 = 2131166402;

    public static final int sp_21 = 2131166403;

    public static final int sp_22 = 2131166404;

    public static final int sp_23 = 2131166405;

    public static final int sp_24 = 2131166406;

    public static final int sp_25 = 2131166407;

    public static final int sp_28 = 2131166408;

    public static final int sp_30 = 2131166409;

    public static final int sp_32 = 2131166410;

    public static final int sp_33 = 2131166411;

    public static final int sp_34 = 2131166412;

    public static final int sp_36 = 2131166413;

    public static final int sp_38 = 2131166414;

    public static final int sp_40 = 2131166415;

    public static final int sp_42 = 2131166416;

    public static final int sp_48 = 2131166417;

    public static final int sp_6 = 2131166418;

    public static final int sp_7 = 2131166419;

    public static final int sp_8 = 2131166420;

    public static final int sp_9 = 2131166421;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_consumer_item = 2131230852;

    public static final int bg_dialog = 2131230853;

    public static final int bg_dialog_picker = 2131230854;

    public static final int bg_execute_item = 2131230855;

    public static final int bg_freezerr_sign_progress = 2131230856;

    public static final int bg_scan_red_line = 2131230857;

    public static final int bg_user_info = 2131230858;

    public static final int btn_add_work_selector = 2131230860;

    public static final int btn_adopt_selector = 2131230861;

    public static final int btn_at_bg = 2131230862;

    public static final int btn_circle_corner_red_selector = 2131230868;

    public static final int btn_circle_corner_white_selector = 2131230869;

    public static final int btn_edit_address = 2131230870;

    public static final int btn_input_bg = 2131230873;

    public static final int btn_status_freezer_bg = 2131230878;

    public static final int btn_submit_error_selector = 2131230879;

    public static final int btn_submit_selector = 2131230880;

    public static final int btn_submit_white_selector = 2131230881;

    public static final int btn_summary_edit_selector = 2131230882;

    public static final int btn_task_list = 2131230883;

    public static final int btn_work_report_type_selected = 2131230884;

    public static final int btn_work_report_type_unselected = 2131230885;

    public static final int cb_selected = 2131230888;

    public static final int cb_selected_blue_20 = 2131230889;

    public static final int cb_unselected = 2131230890;

    public static final int cb_unselected_20 = 2131230891;

    public static final int color_progressbar = 2131230893;

    public static final int custom_checkbox = 2131230894;

    public static final int custom_checkbox_blue = 2131230895;

    public static final int custom_grid_scan_line = 2131230896;

    public static final int divider_1_height = 2131230904;

    public static final int divider_checkbox = 2131230905;

    public static final int divider_transparent_12_height = 2131230906;

    public static final int divider_transparent_20_height = 2131230907;

    public static final int divider_transparent_20_width = 2131230908;

    public static final int divider_transparent_8_height = 2131230909;

    public static final int edit_comment_input_bg = 2131230916;

    public static final int edit_input_bg = 2131230917;

    public static final int enable_corner22_bg = 2131230918;

    public static final int ic_billing_flag_return = 2131230924;

    public static final int ic_billing_flag_zeng = 2131230925;

    public static final int ic_billing_recyle = 2131230926;

    public static final int ic_cake = 2131230927;

    public static final int ic_default_avatar = 2131230937;

    public static final int ic_default_goods = 2131230938;

    public static final int ic_launcher_background = 2131230945;

    public static final int ic_launcher_foreground = 2131230946;

    public static final int ic_menu_icon1 = 2131230950;

    public static final int ic_menu_icon10 = 2131230951;

    public static final int ic_menu_icon11 = 2131230952;

    public static final int ic_menu_icon12 = 2131230953;

    public static final int ic_menu_icon13 = 2131230954;

    public static final int ic_menu_icon14 = 2131230955;

    public static final int ic_menu_icon15 = 2131230956;

    public static final int ic_menu_icon16 = 2131230957;

    public static final int ic_menu_icon17 = 2131230958;

    public static final int ic_menu_icon18 = 2131230959;

    public static final int ic_menu_icon19 = 2131230960;

    public static final int ic_menu_icon2 = 2131230961;

    public static final int ic_menu_icon20 = 2131230962;

    public static final int ic_menu_icon21 = 2131230963;

    public static final int ic_menu_icon24 = 2131230964;

    public static final int ic_menu_icon25 = 2131230965;

    public static final int ic_menu_icon26 = 2131230966;

    public static final int ic_menu_icon27 = 2131230967;

    public static final int ic_menu_icon28 = 2131230968;

    public static final int ic_menu_icon3 = 2131230969;

    public static final int ic_menu_icon4 = 2131230970;

    public static final int ic_menu_icon5 = 2131230971;

    public static final int ic_menu_icon6 = 2131230972;

    public static final int ic_menu_icon7 = 2131230973;

    public static final int ic_menu_icon8 = 2131230974;

    public static final int ic_menu_icon9 = 2131230975;

    public static final int ic_promotion_flag = 2131230985;

    public static final int ic_star_empty = 2131230989;

    public static final int ic_star_full = 2131230990;

    public static final int ic_star_full_summary = 2131230991;

    public static final int icon_arrow_sq = 2131230998;

    public static final int icon_arrow_zk = 2131230999;

    public static final int icon_consumer_point = 2131231003;

    public static final int icon_location = 2131231008;

    public static final int icon_right = 2131231010;

    public static final int line_dash = 2131231031;

    public static final int line_work_report = 2131231032;

    public static final int radio_tag_background = 2131231116;

    public static final int rb_left_red = 2131231117;

    public static final int rb_right_red = 2131231118;

    public static final int selector_menu_daily = 2131231135;

    public static final int selector_menu_mine = 2131231136;

    public static final int selector_menu_report = 2131231137;

    public static final int selector_menu_text_color = 2131231138;

    public static final int selector_menu_work = 2131231139;

    public static final int selector_photo_add_bg = 2131231140;

    public static final int shape_add_user_tag_select = 2131231141;

    public static final int shape_arrow_2_bg = 2131231142;

    public static final int shape_corner22_blue = 2131231143;

    public static final int shape_corner22_gray = 2131231144;

    public static final int shape_corner22_gray_light = 2131231145;

    public static final int shape_corner22_primary = 2131231146;

    public static final int shape_corner22_round = 2131231147;

    public static final int shape_corner22_yellow = 2131231148;

    public static final int shape_corner25_white = 2131231149;

    public static final int shape_corner26_primary_right = 2131231150;

    public static final int shape_corner26_white_left = 2131231151;

    public static final int shape_corner2_blue = 2131231152;

    public static final int shape_corner2_yellow = 2131231153;

    public static final int shape_corner4_gray = 2131231154;

    public static final int shape_corner4_light_primary = 2131231155;

    public static final int shape_corner4_primary = 2131231156;

    public static final int shape_corner4_white = 2131231157;

    public static final int shape_corner5_yellow_light = 2131231158;

    public static final int shape_corner6_gray = 2131231159;

    public static final int shape_corner6_primary = 2131231160;

    public static final int shape_corner6_white = 2131231161;

    public static final int shape_corner8_blue_dark = 2131231162;

    public static final int shape_corner8_bottom_fbfbfb = 2131231163;

    public static final int shape_corner8_bottom_white = 2131231164;

    public static final int shape_corner8_gray = 2131231165;

    public static final int shape_corner8_green = 2131231166;

    public static final int shape_corner8_top_ededed = 2131231167;

    public static final int shape_corner8_top_f9f9f9 = 2131231168;

    public static final int shape_corner8_top_gray = 2131231169;

    public static final int shape_corner8_top_white = 2131231170;

    public static final int shape_corner8_white = 2131231171;

    public static final int shape_corner8_yellow = 2131231172;

    public static final int shape_corner8_yellow_light = 2131231173;

    public static final int shape_corner_22_round = 2131231174;

    public static final int shape_corner_grray_background = 2131231175;

    public static final int shape_corner_white_background = 2131231176;

    public static final int shape_goods_dialog = 2131231177;

    public static final int shape_group_tab_left = 2131231178;

    public static final int shape_left_red_8 = 2131231179;

    public static final int shape_red = 2131231180;

    public static final int shape_red_point = 2131231181;

    public static final int shape_right_red_8 = 2131231182;

    public static final int shape_status_inventory_normal = 2131231183;

    public static final int shape_stroke_corner2_5_blue = 2131231184;

    public static final int shape_stroke_corner2_5_green = 2131231185;

    public static final int shape_stroke_corner2_5_red = 2131231186;

    public static final int shape_stroke_corner2_5_yellow = 2131231187;

    public static final int shape_stroke_corner8_yellow = 2131231188;

    public static final int shape_tab_button_line = 2131231189;

    public static final int shape_terminal_tag_enable = 2131231190;

    public static final int shape_terminal_tag_green = 2131231191;

    public static final int shape_terminal_tag_select = 2131231192;

    public static final int shape_terminal_tag_unselect = 2131231193;

    public static final int shape_user_logo_bg = 2131231194;

    public static final int stroke_corne25_grey = 2131231195;

    public static final int stroke_corne25_grey_999999 = 2131231196;

    public static final int stroke_corne25_primary = 2131231197;

    public static final int stroke_corner12_5_blue = 2131231198;

    public static final int stroke_corner2_blue = 2131231199;

    public static final int stroke_corner2_green = 2131231200;

    public static final int stroke_corner2_grey = 2131231201;

    public static final int stroke_corner2_red = 2131231202;

    public static final int stroke_corner3_primary = 2131231203;

    public static final int stroke_corner4_gray = 2131231204;

    public static final int stroke_corner4_gray_dark = 2131231205;

    public static final int stroke_corner4_green = 2131231206;

    public static final int stroke_corner4_primary = 2131231207;

    public static final int stroke_dashed_divide = 2131231208;

    public static final int stroke_left_red_8 = 2131231209;

    public static final int stroke_right_red_8 = 2131231210;

    public static final int svg_active_status_blue = 2131231211;

    public static final int svg_active_status_green = 2131231212;

    public static final int svg_active_status_red = 2131231213;

    public static final int svg_active_status_yellow = 2131231214;

    public static final int svg_add_picture = 2131231215;

    public static final int svg_add_white_14 = 2131231216;

    public static final int svg_arrow_down_grey = 2131231217;

    public static final int svg_arrow_down_red = 2131231218;

    public static final int svg_arrow_right_grey = 2131231219;

    public static final int svg_arrow_up_red = 2131231220;

    public static final int svg_billing_active_asset = 2131231221;

    public static final int svg_billing_active_ding = 2131231222;

    public static final int svg_billing_active_sale = 2131231223;

    public static final int svg_billing_amount_total = 2131231224;

    public static final int svg_billing_change = 2131231225;

    public static final int svg_billing_goods_choose = 2131231226;

    public static final int svg_billing_goods_num = 2131231227;

    public static final int svg_billing_order_num = 2131231228;

    public static final int svg_billing_person_num = 2131231229;

    public static final int svg_billing_recyle = 2131231230;

    public static final int svg_billing_return = 2131231231;

    public static final int svg_billing_sale = 2131231232;

    public static final int svg_billing_shop = 2131231233;

    public static final int svg_caculate_add = 2131231234;

    public static final int svg_caculate_del = 2131231235;

    public static final int svg_cancel_grey = 2131231236;

    public static final int svg_close_eye = 2131231237;

    public static final int svg_common_search = 2131231238;

    public static final int svg_common_search_1 = 2131231239;

    public static final int svg_consumer_tag = 2131231240;

    public static final int svg_delete_grey = 2131231241;

    public static final int svg_delete_red = 2131231242;

    public static final int svg_dialog_close = 2131231243;

    public static final int svg_empty = 2131231244;

    public static final int svg_error_red = 2131231245;

    public static final int svg_execute_navigation = 2131231246;

    public static final int svg_filter_grey = 2131231247;

    public static final int svg_floating_button_add = 2131231248;

    public static final int svg_freezer_scan_icon = 2131231249;

    public static final int svg_goods_change_blue = 2131231250;

    public static final int svg_goods_save_no_star = 2131231251;

    public static final int svg_goods_save_star = 2131231252;

    public static final int svg_loading_freezer = 2131231253;

    public static final int svg_loading_freezer_shop = 2131231254;

    public static final int svg_loading_goods = 2131231255;

    public static final int svg_loading_order = 2131231256;

    public static final int svg_location_grey_13 = 2131231257;

    public static final int svg_menu_daily_grey = 2131231258;

    public static final int svg_menu_daily_red = 2131231259;

    public static final int svg_menu_mine_grey = 2131231260;

    public static final int svg_menu_mine_red = 2131231261;

    public static final int svg_menu_report_grey = 2131231262;

    public static final int svg_menu_report_red = 2131231263;

    public static final int svg_menu_work_grey = 2131231264;

    public static final int svg_menu_work_red = 2131231265;

    public static final int svg_navigation_flag = 2131231266;

    public static final int svg_open_eye = 2131231267;

    public static final int svg_order_delivery = 2131231268;

    public static final int svg_order_edit = 2131231269;

    public static final int svg_pay_packet = 2131231270;

    public static final int svg_picture_display = 2131231271;

    public static final int svg_print_white = 2131231272;

    public static final int svg_receive_amount = 2131231273;

    public static final int svg_recommend_execute = 2131231274;

    public static final int svg_saleman = 2131231275;

    public static final int svg_sample_choosed = 2131231276;

    public static final int svg_scan_rect_white = 2131231277;

    public static final int svg_scan_red = 2131231278;

    public static final int svg_selected_blue = 2131231279;

    public static final int svg_terminal_grey_16 = 2131231280;

    public static final int svg_user_info = 2131231281;

    public static final int svg_user_setting = 2131231282;

    public static final int svg_warehouse_arrow = 2131231283;

    public static final int svg_warehouse_arrow_red = 2131231284;

    public static final int svg_warehouse_blue = 2131231285;

    public static final int svg_warehouse_red = 2131231286;

    public static final int svg_work_notice = 2131231287;

    public static final int svg_wx_share_white = 2131231288;

    public static final int svg_yellow_location = 2131231289;

    public static final int txt_consumer_title = 2131231299;

    public static final int txt_execute_active_title = 2131231300;

    public static final int vector_activity_type = 2131231302;

    public static final int vector_add = 2131231303;

    public static final int vector_add_user = 2131231304;

    public static final int vector_add_white = 2131231305;

    public static final int vector_arrow_1_left = 2131231306;

    public static final int vector_arrow_1_right = 2131231307;

    public static final int vector_arrow_2_left = 2131231308;

    public static final int vector_arrow_2_right = 2131231309;

    public static final int vector_arrow_drop_dow = 2131231310;

    public static final int vector_arrow_drop_dow_min = 2131231311;

    public static final int vector_arrow_more_dow = 2131231312;

    public static final int vector_arrow_more_up = 2131231313;

    public static final int vector_arrow_time = 2131231314;

    public static final int vector_back_black = 2131231315;

    public static final int vector_back_white = 2131231316;

    public static final int vector_calendar = 2131231317;

    public static final int vector_card_add = 2131231318;

    public static final int vector_cart = 2131231319;

    public static final int vector_circular_del = 2131231320;

    public static final int vector_comment = 2131231321;

    public static final int vector_delete = 2131231322;

    public static final int vector_distance_time = 2131231323;

    public static final int vector_dow = 2131231324;

    public static final int vector_dow_more = 2131231325;

    public static final int vector_dow_shrink = 2131231326;

    public static final int vector_edit = 2131231328;

    public static final int vector_file = 2131231329;

    public static final int vector_filter = 2131231330;

    public static final int vector_freezer_edit = 2131231331;

    public static final int vector_fridge = 2131231332;

    public static final int vector_info_report = 2131231333;

    public static final int vector_line = 2131231334;

    public static final int vector_location = 2131231335;

    public static final int vector_location_red = 2131231336;

    public static final int vector_location_refresh = 2131231337;

    public static final int vector_location_target = 2131231338;

    public static final int vector_more_fist = 2131231339;

    public static final int vector_notice_red = 2131231340;

    public static final int vector_phone = 2131231341;

    public static final int vector_photo_title = 2131231342;

    public static final int vector_question = 2131231343;

    public static final int vector_scan = 2131231344;

    public static final int vector_search = 2131231345;

    public static final int vector_sign_bg = 2131231346;

    public static final int vector_star_empty = 2131231347;

    public static final int vector_star_full = 2131231348;

    public static final int vector_star_full_smmary = 2131231349;

    public static final int vector_status_error = 2131231350;

    public static final int vector_status_ok = 2131231351;

    public static final int vector_step_complete = 2131231352;

    public static final int vector_summary_del = 2131231353;

    public static final int vector_summary_edit = 2131231354;

    public static final int vector_tab_selected = 2131231355;

    public static final int vector_task_content = 2131231356;

    public static final int vector_task_create = 2131231357;

    public static final int vector_task_time = 2131231358;

    public static final int vector_task_user = 2131231359;

    public static final int vector_terminal = 2131231360;

    public static final int vector_text_add = 2131231361;

    public static final int vector_time = 2131231362;

    public static final int vector_visit_step_activity = 2131231363;

    public static final int vector_visit_step_fast_log = 2131231364;

    public static final int vector_visit_step_fridge = 2131231365;

    public static final int vector_visit_step_inventory = 2131231366;

    public static final int vector_visit_step_order = 2131231367;

    public static final int vector_visit_step_photo = 2131231368;

    public static final int vector_visit_step_price = 2131231369;

    public static final int vector_visit_step_query = 2131231370;

    public static final int vector_visit_step_question = 2131231371;

    public static final int vector_warning = 2131231372;

    public static final int vector_warning_13 = 2131231373;
  }

  public static final class id {
    private id() {}

    public static final int WMToolContainer = 2131296289;

    public static final int addIcon = 2131296349;

    public static final int addLayout = 2131296350;

    public static final int addText = 2131296351;

    public static final int addTitle = 2131296352;

    public static final int address = 2131296353;

    public static final int addressTitle = 2131296354;

    public static final int appCoordinatorLayout = 2131296368;

    public static final int appbar = 2131296369;

    public static final int applyData = 2131296370;

    public static final int applyDataTitle = 2131296371;

    public static final int applyTime = 2131296372;

    public static final int applyTimeTitle = 2131296373;

    public static final int applyTitle = 2131296374;

    public static final int barCode = 2131296383;

    public static final int bd = 2131296386;

    public static final int bd_icon = 2131296387;

    public static final int bd_title = 2131296388;

    public static final int bottomComment = 2131296395;

    public static final int bottomLayout = 2131296396;

    public static final int bottom_navigation = 2131296397;

    public static final int brandTitle = 2131296403;

    public static final int brandValue = 2131296404;

    public static final int btn1 = 2131296405;

    public static final int btn2 = 2131296406;

    public static final int btnAdd = 2131296407;

    public static final int btnAddProduct = 2131296408;

    public static final int btnAt = 2131296409;

    public static final int btnCancel = 2131296410;

    public static final int btnChangeStatus = 2131296411;

    public static final int btnCommit = 2131296412;

    public static final int btnConfirm = 2131296413;

    public static final int btnDel = 2131296414;

    public static final int btnDow = 2131296415;

    public static final int btnEdit = 2131296416;

    public static final int btnEditAddress = 2131296417;

    public static final int btnError = 2131296418;

    public static final int btnList = 2131296419;

    public static final int btnLogin = 2131296420;

    public static final int btnNext = 2131296421;

    public static final int btnPre = 2131296422;

    public static final int btnSubmit = 2131296423;

    public static final int btnSubmitComment = 2131296424;

    public static final int btnTaskList = 2131296425;

    public static final int btnWork = 2131296426;

    public static final int btn_cancel = 2131296428;

    public static final int btn_center = 2131296429;

    public static final int btn_confirm = 2131296430;

    public static final int calendarExp = 2131296439;

    public static final int calendarExp1 = 2131296440;

    public static final int calendarExp2 = 2131296441;

    public static final int calendarLayout = 2131296442;

    public static final int calendarLayout1 = 2131296443;

    public static final int calendarLayout2 = 2131296444;

    public static final int calendarViewPager = 2131296445;

    public static final int card = 2131296449;

    public static final int cardAddress = 2131296450;

    public static final int cardContext = 2131296451;

    public static final int cardCount = 2131296452;

    public static final int cardDetail1 = 2131296453;

    public static final int cardDetail2 = 2131296454;

    public static final int cardDetail3 = 2131296455;

    public static final int cardDetail4 = 2131296456;

    public static final int cardDetail5 = 2131296457;

    public static final int cardEndTime = 2131296458;

    public static final int cardFreezer = 2131296459;

    public static final int cardInfo = 2131296460;

    public static final int cardInspectionResult = 2131296461;

    public static final int cardJoin = 2131296462;

    public static final int cardLayout = 2131296463;

    public static final int cardPhoto = 2131296464;

    public static final int cardProduct = 2131296465;

    public static final int cardReport = 2131296466;

    public static final int cardSelect = 2131296467;

    public static final int cardStatus = 2131296468;

    public static final int cardTag = 2131296469;

    public static final int cardTaskInfo = 2131296470;

    public static final int cardTime = 2131296471;

    public static final int cardUser = 2131296472;

    public static final int cardWarehouse = 2131296473;

    public static final int cardWork = 2131296474;

    public static final int cartCount = 2131296476;

    public static final int cartIcon = 2131296477;

    public static final int cbAll = 2131296478;

    public static final int cbChoose = 2131296479;

    public static final int cb_agree = 2131296480;

    public static final int childList = 2131296492;

    public static final int childStatus = 2131296493;

    public static final int childTitle = 2131296494;

    public static final int childValue = 2131296495;

    public static final int childValueSub = 2131296496;

    public static final int cityGroup = 2131296499;

    public static final int cityGroupTitle = 2131296500;

    public static final int cl_comment = 2131296501;

    public static final int code = 2131296507;

    public static final int codeTitle = 2131296508;

    public static final int collapsingToolbar = 2131296510;

    public static final int comment = 2131296513;

    public static final int commentList = 2131296514;

    public static final int commentTitle = 2131296515;

    public static final int configBottomList = 2131296517;

    public static final int configChildList = 2131296518;

    public static final int configCommentList = 2131296519;

    public static final int configCustList = 2131296520;

    public static final int configImageList = 2131296521;

    public static final int configInfoList = 2131296522;

    public static final int configInventoryList = 2131296523;

    public static final int configInventoryPhotoList = 2131296524;

    public static final int configList = 2131296525;

    public static final int configList1 = 2131296526;

    public static final int configList2 = 2131296527;

    public static final int configList3 = 2131296528;

    public static final int configList4 = 2131296529;

    public static final int configList5 = 2131296530;

    public static final int configListFreezer = 2131296531;

    public static final int configListLine = 2131296532;

    public static final int configListReport = 2131296533;

    public static final int configListTag = 2131296534;

    public static final int configMessageList = 2131296535;

    public static final int configPhotoList = 2131296536;

    public static final int configProductList = 2131296537;

    public static final int configRemarkList = 2131296538;

    public static final int configUserList = 2131296539;

    public static final int contactsList = 2131296542;

    public static final int content = 2131296544;

    public static final int contentLayout = 2131296545;

    public static final int contentTitle = 2131296547;

    public static final int coordinatorLayout = 2131296551;

    public static final int count = 2131296553;

    public static final int countText = 2131296554;

    public static final int createTime = 2131296557;

    public static final int createTimeTitle = 2131296558;

    public static final int currDate = 2131296559;

    public static final int cv_num = 2131296564;

    public static final int dataList = 2131296566;

    public static final int del = 2131296573;

    public static final int delete = 2131296574;

    public static final int detail = 2131296582;

    public static final int detailLayout = 2131296583;

    public static final int detailTime = 2131296584;

    public static final int detailUser = 2131296585;

    public static final int deviationText = 2131296586;

    public static final int drawer = 2131296607;

    public static final int drawerDaily = 2131296608;

    public static final int edit = 2131296615;

    public static final int editCode = 2131296616;

    public static final int editComment = 2131296617;

    public static final int editDate = 2131296618;

    public static final int editDesc = 2131296619;

    public static final int editInspectionResult = 2131296620;

    public static final int editLayout = 2131296621;

    public static final int editList = 2131296622;

    public static final int editNewPwd = 2131296623;

    public static final int editPassAccount = 2131296624;

    public static final int editPrice = 2131296625;

    public static final int editPwd = 2131296626;

    public static final int editResult = 2131296627;

    public static final int editSurePwd = 2131296628;

    public static final int editTask = 2131296629;

    public static final int editTime = 2131296630;

    public static final int editTimeType = 2131296631;

    public static final int editType = 2131296632;

    public static final int editType1 = 2131296633;

    public static final int editType2 = 2131296634;

    public static final int editUser = 2131296635;

    public static final int editWarehouse = 2131296636;

    public static final int endData = 2131296644;

    public static final int endDataTitle = 2131296645;

    public static final int endTime = 2131296646;

    public static final int endTimeTitle = 2131296647;

    public static final int etAmount = 2131296652;

    public static final int etCreateMan = 2131296653;

    public static final int etCustomer = 2131296654;

    public static final int etDeliveryMan = 2131296655;

    public static final int etNewPwd = 2131296656;

    public static final int etNum = 2131296657;

    public static final int etOldPwd = 2131296658;

    public static final int etOtherRemark = 2131296659;

    public static final int etOtherSession = 2131296660;

    public static final int etReason = 2131296661;

    public static final int etReceiveAmount = 2131296662;

    public static final int etReceiveNum = 2131296663;

    public static final int etRemark = 2131296664;

    public static final int etReturnAmount = 2131296665;

    public static final int etReturnNum = 2131296666;

    public static final int etSaleMan = 2131296667;

    public static final int etSearch = 2131296668;

    public static final int etSurePwd = 2131296669;

    public static final int etTerminalRemark = 2131296670;

    public static final int fileLine = 2131296676;

    public static final int fileList = 2131296677;

    public static final int fileTitle = 2131296678;

    public static final int filter = 2131296683;

    public static final int filterDailyFrame = 2131296684;

    public static final int filterLayout = 2131296685;

    public static final int filterTime = 2131296686;

    public static final int flexCheckBox = 2131296695;

    public static final int frame_holder = 2131296703;

    public static final int gd = 2131296706;

    public static final int gd_icon = 2131296707;

    public static final int gd_title = 2131296708;

    public static final int guideLine = 2131296719;

    public static final int guideline = 2131296720;

    public static final int his = 2131296725;

    public static final int his1 = 2131296726;

    public static final int his2 = 2131296727;

    public static final int hisTime = 2131296728;

    public static final int hisTimeLayout = 2131296729;

    public static final int hisTimeLine = 2131296730;

    public static final int hisTimeTitle = 2131296731;

    public static final int icon = 2131296737;

    public static final int iconAdd = 2131296738;

    public static final int iconAddUser = 2131296739;

    public static final int iconAddress = 2131296740;

    public static final int iconAll = 2131296741;

    public static final int iconAllText = 2131296742;

    public static final int iconArrow = 2131296743;

    public static final int iconArrow1 = 2131296744;

    public static final int iconArrow2 = 2131296745;

    public static final int iconArrowDate = 2131296746;

    public static final int iconArrowLeftMonth = 2131296747;

    public static final int iconArrowLeftYear = 2131296748;

    public static final int iconArrowRightMonth = 2131296749;

    public static final int iconArrowRightYear = 2131296750;

    public static final int iconCard = 2131296751;

    public static final int iconCheck = 2131296752;

    public static final int iconDel = 2131296753;

    public static final int iconDowMore = 2131296754;

    public static final int iconEdit = 2131296755;

    public static final int iconLeft = 2131296756;

    public static final int iconLogo = 2131296757;

    public static final int iconMoreFist = 2131296758;

    public static final int iconNoticeLayout = 2131296759;

    public static final int iconPhoneAccount = 2131296760;

    public static final int iconQuestion = 2131296761;

    public static final int iconRed = 2131296762;

    public static final int iconRefresh = 2131296763;

    public static final int iconScan = 2131296764;

    public static final int iconSelect = 2131296765;

    public static final int iconSign = 2131296766;

    public static final int iconSignText = 2131296767;

    public static final int iconTerminal = 2131296768;

    public static final int iconTime = 2131296769;

    public static final int iconTitle = 2131296770;

    public static final int iconWarning = 2131296771;

    public static final int imageList = 2131296777;

    public static final int imageTitle = 2131296778;

    public static final int imageView = 2131296779;

    public static final int imageView2 = 2131296780;

    public static final int infoLayout = 2131296788;

    public static final int infoTag = 2131296789;

    public static final int infoTitle = 2131296790;

    public static final int inventoryDataList = 2131296791;

    public static final int ivAdd = 2131296796;

    public static final int ivAddDui = 2131296797;

    public static final int ivAddFile = 2131296798;

    public static final int ivAddRecycle = 2131296799;

    public static final int ivChangeBack = 2131296800;

    public static final int ivChangeOut = 2131296801;

    public static final int ivChoose = 2131296802;

    public static final int ivClose = 2131296803;

    public static final int ivDel = 2131296804;

    public static final int ivDelDui = 2131296805;

    public static final int ivDelRecycle = 2131296806;

    public static final int ivDelete = 2131296807;

    public static final int ivDetailScan = 2131296808;

    public static final int ivExtend = 2131296809;

    public static final int ivFilter = 2131296810;

    public static final int ivGoodsImage = 2131296811;

    public static final int ivGroupDelete = 2131296812;

    public static final int ivImage = 2131296813;

    public static final int ivLocation = 2131296814;

    public static final int ivNavigation = 2131296815;

    public static final int ivNewEye = 2131296816;

    public static final int ivOldEye = 2131296817;

    public static final int ivPwdEye = 2131296818;

    public static final int ivReceiveAdd = 2131296819;

    public static final int ivReceiveDel = 2131296820;

    public static final int ivRegisterScan = 2131296821;

    public static final int ivReturnAdd = 2131296822;

    public static final int ivReturnDel = 2131296823;

    public static final int ivSaleType = 2131296824;

    public static final int ivScan = 2131296825;

    public static final int ivStar = 2131296826;

    public static final int ivSureEye = 2131296827;

    public static final int ivTerminal = 2131296828;

    public static final int iv_back = 2131296829;

    public static final int iv_choose = 2131296831;

    public static final int iv_menu = 2131296835;

    public static final int iv_user_avatar = 2131296838;

    public static final int layout1 = 2131296845;

    public static final int layout10 = 2131296846;

    public static final int layout2 = 2131296847;

    public static final int layout9 = 2131296848;

    public static final int layoutAdd = 2131296849;

    public static final int layoutAgree = 2131296850;

    public static final int layoutAmount = 2131296851;

    public static final int layoutBottom = 2131296852;

    public static final int layoutBottom1 = 2131296853;

    public static final int layoutBottom2 = 2131296854;

    public static final int layoutCancelMan = 2131296855;

    public static final int layoutCancelTime = 2131296856;

    public static final int layoutChangPosition = 2131296857;

    public static final int layoutChange = 2131296858;

    public static final int layoutChangeAmount = 2131296859;

    public static final int layoutChangeGoods = 2131296860;

    public static final int layoutChangePwd = 2131296861;

    public static final int layoutChoose = 2131296862;

    public static final int layoutContent = 2131296863;

    public static final int layoutCustomer = 2131296864;

    public static final int layoutDeliveryTime = 2131296865;

    public static final int layoutDesc = 2131296866;

    public static final int layoutDetail = 2131296867;

    public static final int layoutDriver = 2131296868;

    public static final int layoutEdit = 2131296869;

    public static final int layoutFilter = 2131296870;

    public static final int layoutGoodsAmount = 2131296871;

    public static final int layoutGoodsNum = 2131296872;

    public static final int layoutInfo = 2131296873;

    public static final int layoutName = 2131296874;

    public static final int layoutOrder = 2131296875;

    public static final int layoutOther = 2131296876;

    public static final int layoutParent = 2131296877;

    public static final int layoutPay = 2131296878;

    public static final int layoutPayDone = 2131296879;

    public static final int layoutPerson = 2131296880;

    public static final int layoutRecycle = 2131296881;

    public static final int layoutRecycleAmount = 2131296882;

    public static final int layoutRemark = 2131296883;

    public static final int layoutReturn = 2131296884;

    public static final int layoutReturnAmount = 2131296885;

    public static final int layoutSale = 2131296886;

    public static final int layoutSaleAmount = 2131296887;

    public static final int layoutSearch = 2131296888;

    public static final int layoutSystem = 2131296889;

    public static final int layoutTerminal = 2131296890;

    public static final int layoutTitle = 2131296891;

    public static final int layoutYjAmount = 2131296892;

    public static final int layout_cb = 2131296893;

    public static final int layout_in = 2131296894;

    public static final int layout_org = 2131296895;

    public static final int layout_out = 2131296896;

    public static final int layout_position = 2131296897;

    public static final int leftList = 2131296899;

    public static final int line = 2131296902;

    public static final int line1 = 2131296903;

    public static final int lineBottom = 2131296905;

    public static final int lineCard1 = 2131296906;

    public static final int lineCard2 = 2131296907;

    public static final int lineCenter = 2131296908;

    public static final int lineComment = 2131296909;

    public static final int lineList = 2131296910;

    public static final int linePhoto = 2131296911;

    public static final int lineProduct = 2131296912;

    public static final int lineRemark = 2131296913;

    public static final int lineTop = 2131296914;

    public static final int list = 2131296916;

    public static final int listLayout = 2131296917;

    public static final int listPlan = 2131296919;

    public static final int listPopup = 2131296920;

    public static final int llPswd = 2131296922;

    public static final int ll_about_us = 2131296923;

    public static final int ll_agree = 2131296924;

    public static final int ll_change_environment = 2131296925;

    public static final int ll_contact = 2131296926;

    public static final int ll_title = 2131296928;

    public static final int ll_user_name = 2131296929;

    public static final int ll_version_update = 2131296930;

    public static final int loading_view = 2131296938;

    public static final int locationIcon = 2131296939;

    public static final int loginCb = 2131296940;

    public static final int mTabLayout = 2131296942;

    public static final int mViewPager = 2131296943;

    public static final int main_radio_group = 2131296945;

    public static final int managerUser = 2131296946;

    public static final int map = 2131296947;

    public static final int message = 2131296976;

    public static final int more = 2131296990;

    public static final int nameTitle = 2131297018;

    public static final int nameValue = 2131297019;

    public static final int noticeText1 = 2131297037;

    public static final int noticeText2 = 2131297038;

    public static final int objectTitle = 2131297043;

    public static final int objectValue = 2131297044;

    public static final int openMap = 2131297050;

    public static final int pbProgress = 2131297067;

    public static final int phone = 2131297073;

    public static final int photo1List = 2131297074;

    public static final int photo1Title = 2131297075;

    public static final int photo1TitleUnit = 2131297076;

    public static final int photo2List = 2131297077;

    public static final int photo2Title = 2131297078;

    public static final int photo2TitleUnit = 2131297079;

    public static final int photoList = 2131297080;

    public static final int photoTitle = 2131297081;

    public static final int pickerContainer = 2131297082;

    public static final int popupTitle = 2131297084;

    public static final int popupView = 2131297085;

    public static final int price = 2131297091;

    public static final int priceHis = 2131297092;

    public static final int priceTitle = 2131297093;

    public static final int priceUnit = 2131297094;

    public static final int priceUser = 2131297095;

    public static final int priceUserTitle = 2131297096;

    public static final int priceUserUnit = 2131297097;

    public static final int productName = 2131297099;

    public static final int progress1Layout = 2131297100;

    public static final int progress1One = 2131297101;

    public static final int progress1Title = 2131297102;

    public static final int progress1Two = 2131297103;

    public static final int progress2Layout = 2131297104;

    public static final int progress2One = 2131297105;

    public static final int progress2Two = 2131297106;

    public static final int progressBar1 = 2131297107;

    public static final int radioGroup = 2131297113;

    public static final int ray = 2131297116;

    public static final int rbOther = 2131297117;

    public static final int rbTerminal = 2131297118;

    public static final int rb_daily = 2131297119;

    public static final int rb_mine = 2131297120;

    public static final int rb_report = 2131297121;

    public static final int rb_work = 2131297122;

    public static final int red = 2131297126;

    public static final int redBottom = 2131297127;

    public static final int refreshHeader = 2131297128;

    public static final int refreshIcon = 2131297129;

    public static final int refreshLayout = 2131297130;

    public static final int remark = 2131297132;

    public static final int remarkTitle = 2131297133;

    public static final int report11 = 2131297134;

    public static final int report12 = 2131297135;

    public static final int report13 = 2131297136;

    public static final int report14 = 2131297137;

    public static final int report21 = 2131297138;

    public static final int report22 = 2131297139;

    public static final int report23 = 2131297140;

    public static final int report24 = 2131297141;

    public static final int report31 = 2131297142;

    public static final int report32 = 2131297143;

    public static final int report33 = 2131297144;

    public static final int report34 = 2131297145;

    public static final int report41 = 2131297146;

    public static final int report42 = 2131297147;

    public static final int report43 = 2131297148;

    public static final int report44 = 2131297149;

    public static final int report51 = 2131297150;

    public static final int report52 = 2131297151;

    public static final int report53 = 2131297152;

    public static final int reportIndex = 2131297153;

    public static final int reportTypeList = 2131297154;

    public static final int resultCard = 2131297155;

    public static final int resultLayout = 2131297156;

    public static final int rightLayout = 2131297159;

    public static final int rightList = 2131297160;

    public static final int rightTxt = 2131297162;

    public static final int rl_check = 2131297167;

    public static final int rl_end = 2131297168;

    public static final int rl_start = 2131297169;

    public static final int role1 = 2131297171;

    public static final int role2 = 2131297172;

    public static final int rvActive = 2131297179;

    public static final int rvBackEdit = 2131297180;

    public static final int rvChild = 2131297181;

    public static final int rvEdit = 2131297182;

    public static final int rvGift = 2131297183;

    public static final int rvGiftGoods = 2131297184;

    public static final int rvGiftParent = 2131297185;

    public static final int rvGoods = 2131297186;

    public static final int rvGoodsForm = 2131297187;

    public static final int rvGoodsType = 2131297188;

    public static final int rvImage = 2131297189;

    public static final int rvList = 2131297190;

    public static final int rvNormal = 2131297191;

    public static final int rvNormalGoods = 2131297192;

    public static final int rvNormalParent = 2131297193;

    public static final int rvNote = 2131297194;

    public static final int rvOrders = 2131297195;

    public static final int rvOutEdit = 2131297196;

    public static final int rvPosition = 2131297197;

    public static final int rvPrice = 2131297198;

    public static final int rvRemark = 2131297199;

    public static final int rvSalesForm = 2131297200;

    public static final int rvType = 2131297201;

    public static final int rv_menu = 2131297204;

    public static final int rv_menu_child = 2131297205;

    public static final int scroll = 2131297222;

    public static final int searchLayout = 2131297227;

    public static final int searchView = 2131297228;

    public static final int sendUser = 2131297258;

    public static final int sendUserTitle = 2131297259;

    public static final int space = 2131297278;

    public static final int starBar = 2131297299;

    public static final int status = 2131297306;

    public static final int statusBar = 2131297307;

    public static final int statusBarView = 2131297308;

    public static final int statusCompleteIcon = 2131297309;

    public static final int statusLayout = 2131297310;

    public static final int statusList = 2131297311;

    public static final int statusTitle = 2131297312;

    public static final int stepList = 2131297314;

    public static final int stockSystem = 2131297315;

    public static final int stockUser1 = 2131297316;

    public static final int stockUser1Unit = 2131297317;

    public static final int stockUser2 = 2131297318;

    public static final int stockUser2Unit = 2131297319;

    public static final int stockUserTitle = 2131297320;

    public static final int submitLayout = 2131297324;

    public static final int submitStatusLayout = 2131297325;

    public static final int tab1 = 2131297331;

    public static final int tab2 = 2131297332;

    public static final int tab3 = 2131297333;

    public static final int tabLayout = 2131297334;

    public static final int tabLayoutBg = 2131297335;

    public static final int tabList = 2131297336;

    public static final int tabText1 = 2131297338;

    public static final int tabText2 = 2131297339;

    public static final int tabText3 = 2131297340;

    public static final int tagText = 2131297342;

    public static final int taskTitle = 2131297357;

    public static final int taskTitleUnit = 2131297358;

    public static final int taskValue = 2131297359;

    public static final int terminal = 2131297360;

    public static final int terminalAddress = 2131297361;

    public static final int terminalAddressTitle = 2131297362;

    public static final int terminalApproval = 2131297363;

    public static final int terminalApprovalTitle = 2131297364;

    public static final int terminalChannel = 2131297365;

    public static final int terminalChannelTitle = 2131297366;

    public static final int terminalCode = 2131297367;

    public static final int terminalCustomer = 2131297368;

    public static final int terminalCustomerTitle = 2131297369;

    public static final int terminalDistance = 2131297370;

    public static final int terminalName = 2131297371;

    public static final int terminalTitle = 2131297372;

    public static final int terminalType = 2131297373;

    public static final int terminalTypeTitle = 2131297374;

    public static final int text1 = 2131297376;

    public static final int text2 = 2131297377;

    public static final int text3 = 2131297378;

    public static final int text4 = 2131297379;

    public static final int text5 = 2131297380;

    public static final int textEditor = 2131297381;

    public static final int textIndex = 2131297383;

    public static final int textIndexCheck = 2131297384;

    public static final int textRight = 2131297385;

    public static final int textSelectedTheme = 2131297386;

    public static final int textSelectedThemeLine = 2131297387;

    public static final int textStatus = 2131297391;

    public static final int textUser1 = 2131297393;

    public static final int textUser1Title = 2131297394;

    public static final int textUser2 = 2131297395;

    public static final int textView = 2131297396;

    public static final int time = 2131297406;

    public static final int timeEnd = 2131297407;

    public static final int timeEndTitle = 2131297408;

    public static final int timeLayout = 2131297409;

    public static final int timeTitle = 2131297410;

    public static final int timeTitleUnit = 2131297411;

    public static final int tipNum = 2131297412;

    public static final int title = 2131297413;

    public static final int title1 = 2131297414;

    public static final int title1Unit = 2131297415;

    public static final int title2 = 2131297416;

    public static final int title2Unit = 2131297417;

    public static final int title3 = 2131297418;

    public static final int title3Unit = 2131297419;

    public static final int title4 = 2131297420;

    public static final int title4Unit = 2131297421;

    public static final int title5 = 2131297422;

    public static final int title5Unit = 2131297423;

    public static final int titleCartCount = 2131297425;

    public static final int titleComment = 2131297426;

    public static final int titleDate = 2131297427;

    public static final int titleDateUnit = 2131297428;

    public static final int titleDesc = 2131297429;

    public static final int titleDescUnit = 2131297430;

    public static final int titleFreezer = 2131297432;

    public static final int titleFreezerUnit = 2131297433;

    public static final int titleHint = 2131297434;

    public static final int titleImage = 2131297435;

    public static final int titleImageUnit = 2131297436;

    public static final int titleInfoUnit = 2131297437;

    public static final int titleInspectionResultUnit = 2131297438;

    public static final int titleLayout = 2131297439;

    public static final int titleName = 2131297440;

    public static final int titlePhoto = 2131297441;

    public static final int titlePrice = 2131297442;

    public static final int titlePriceUnit = 2131297443;

    public static final int titleProduct = 2131297444;

    public static final int titleProductCount = 2131297445;

    public static final int titleProductUnit = 2131297446;

    public static final int titleRemark = 2131297447;

    public static final int titleReport = 2131297448;

    public static final int titleReportUnit = 2131297449;

    public static final int titleResultUnit = 2131297450;

    public static final int titleSub = 2131297451;

    public static final int titleTag = 2131297452;

    public static final int titleTagUnit = 2131297453;

    public static final int titleTime = 2131297454;

    public static final int titleTotalCount = 2131297455;

    public static final int titleType = 2131297456;

    public static final int titleTypeUnit = 2131297457;

    public static final int titleUnit = 2131297458;

    public static final int titleUser = 2131297459;

    public static final int titleUser1 = 2131297460;

    public static final int titleUser2 = 2131297461;

    public static final int titleUserUnit = 2131297462;

    public static final int titleWarehouseUnit = 2131297463;

    public static final int title_position = 2131297468;

    public static final int toolBar = 2131297472;

    public static final int toolBarTitle = 2131297473;

    public static final int toolbar = 2131297474;

    public static final int topBg = 2131297476;

    public static final int totalCount = 2131297481;

    public static final int totalTime = 2131297482;

    public static final int tv = 2131297492;

    public static final int tvAction = 2131297493;

    public static final int tvActionComment = 2131297494;

    public static final int tvActiveCode = 2131297495;

    public static final int tvActiveDetail = 2131297496;

    public static final int tvActiveEnd = 2131297497;

    public static final int tvActiveName = 2131297498;

    public static final int tvActiveNote = 2131297499;

    public static final int tvActiveRule = 2131297500;

    public static final int tvActiveStatus = 2131297501;

    public static final int tvActiveTheme = 2131297502;

    public static final int tvActiveTime = 2131297503;

    public static final int tvActiveTitle = 2131297504;

    public static final int tvActiveType = 2131297505;

    public static final int tvActualAmount = 2131297506;

    public static final int tvActualDelivery = 2131297507;

    public static final int tvAdd = 2131297508;

    public static final int tvAgree = 2131297509;

    public static final int tvAllNotice = 2131297510;

    public static final int tvAllNum = 2131297511;

    public static final int tvAllocation = 2131297512;

    public static final int tvAllocationCode = 2131297513;

    public static final int tvAllocationIn = 2131297514;

    public static final int tvAllocationInMan = 2131297515;

    public static final int tvAllocationMan = 2131297516;

    public static final int tvAllocationOut = 2131297517;

    public static final int tvAllocationRecord = 2131297518;

    public static final int tvAllocationStatus = 2131297519;

    public static final int tvAllocationTime = 2131297520;

    public static final int tvAllocationType = 2131297521;

    public static final int tvAmount = 2131297522;

    public static final int tvAmountTotal = 2131297523;

    public static final int tvBackAmount = 2131297524;

    public static final int tvBackName = 2131297525;

    public static final int tvBatchPay = 2131297526;

    public static final int tvBillingMan = 2131297527;

    public static final int tvCamera = 2131297528;

    public static final int tvCancel = 2131297529;

    public static final int tvCancel1 = 2131297530;

    public static final int tvCancelMan = 2131297531;

    public static final int tvCancelTime = 2131297532;

    public static final int tvChange = 2131297533;

    public static final int tvChangeAmount = 2131297534;

    public static final int tvChangeNotice = 2131297535;

    public static final int tvChannel = 2131297536;

    public static final int tvChannelCy = 2131297537;

    public static final int tvChannelLt = 2131297538;

    public static final int tvChoose = 2131297539;

    public static final int tvChooseFreezer = 2131297540;

    public static final int tvChooseGoods = 2131297541;

    public static final int tvChooseOrder = 2131297542;

    public static final int tvCityManager = 2131297543;

    public static final int tvClear = 2131297544;

    public static final int tvClose = 2131297545;

    public static final int tvCode = 2131297546;

    public static final int tvCommit = 2131297547;

    public static final int tvConsumerCode = 2131297548;

    public static final int tvContactName = 2131297549;

    public static final int tvContactPhone = 2131297550;

    public static final int tvContent = 2131297551;

    public static final int tvContent1 = 2131297552;

    public static final int tvContent10 = 2131297553;

    public static final int tvContent2 = 2131297554;

    public static final int tvContent3 = 2131297555;

    public static final int tvContent4 = 2131297556;

    public static final int tvContent5 = 2131297557;

    public static final int tvContent6 = 2131297558;

    public static final int tvContent7 = 2131297559;

    public static final int tvContent8 = 2131297560;

    public static final int tvContent9 = 2131297561;

    public static final int tvCreateEndTime = 2131297562;

    public static final int tvCreateName = 2131297563;

    public static final int tvCreateStartTime = 2131297564;

    public static final int tvCreateTime = 2131297565;

    public static final int tvCreditAmount = 2131297566;

    public static final int tvCuXActive = 2131297567;

    public static final int tvCustomer = 2131297568;

    public static final int tvCustomer1 = 2131297569;

    public static final int tvCustomer2 = 2131297570;

    public static final int tvCustomer3 = 2131297571;

    public static final int tvCustomerName = 2131297572;

    public static final int tvCustomerNum = 2131297573;

    public static final int tvCustomerTitle = 2131297574;

    public static final int tvDay = 2131297575;

    public static final int tvDebtAmount = 2131297576;

    public static final int tvDefaultDelivery = 2131297577;

    public static final int tvDelete = 2131297578;

    public static final int tvDeliveryEndTime = 2131297579;

    public static final int tvDeliveryStartTime = 2131297580;

    public static final int tvDetail = 2131297581;

    public static final int tvDeviceNum = 2131297582;

    public static final int tvDeviceStr = 2131297583;

    public static final int tvDistance = 2131297584;

    public static final int tvDo = 2131297585;

    public static final int tvDoneNum = 2131297586;

    public static final int tvDriver = 2131297587;

    public static final int tvDuiNotice = 2131297588;

    public static final int tvEdit = 2131297589;

    public static final int tvEffectiveTime = 2131297590;

    public static final int tvEndTime = 2131297591;

    public static final int tvError = 2131297592;

    public static final int tvException = 2131297593;

    public static final int tvExecuteAddress = 2131297594;

    public static final int tvExecuteTime = 2131297595;

    public static final int tvExpenseNote = 2131297596;

    public static final int tvFilter = 2131297597;

    public static final int tvFlag = 2131297598;

    public static final int tvForgetPass = 2131297599;

    public static final int tvFreezerNo = 2131297600;

    public static final int tvFreezerPut = 2131297601;

    public static final int tvFreezerTime = 2131297602;

    public static final int tvFreezerType = 2131297603;

    public static final int tvGiftAmount = 2131297604;

    public static final int tvGiftLimit = 2131297605;

    public static final int tvGiftNum = 2131297606;

    public static final int tvGiftStatus = 2131297607;

    public static final int tvGoodsFlag = 2131297608;

    public static final int tvGoodsLimit = 2131297609;

    public static final int tvGoodsName = 2131297610;

    public static final int tvGoodsNumBig = 2131297611;

    public static final int tvGoodsNumSmall = 2131297612;

    public static final int tvGoodsPrice = 2131297613;

    public static final int tvGoodsUnit = 2131297614;

    public static final int tvGroup = 2131297615;

    public static final int tvGroupAmount = 2131297616;

    public static final int tvGroupLimit = 2131297617;

    public static final int tvGroupTitle = 2131297618;

    public static final int tvHistory = 2131297619;

    public static final int tvHouse = 2131297620;

    public static final int tvInDriver = 2131297621;

    public static final int tvInHouse = 2131297622;

    public static final int tvInName = 2131297623;

    public static final int tvInPerson = 2131297624;

    public static final int tvJFNotice = 2131297625;

    public static final int tvJoinTime = 2131297626;

    public static final int tvLimit = 2131297627;

    public static final int tvLoadingStatus = 2131297628;

    public static final int tvLoadingType = 2131297629;

    public static final int tvLogout = 2131297630;

    public static final int tvModel = 2131297631;

    public static final int tvModify = 2131297632;

    public static final int tvMonth = 2131297633;

    public static final int tvMonthAmount = 2131297634;

    public static final int tvName = 2131297635;

    public static final int tvNext = 2131297636;

    public static final int tvNoAction = 2131297637;

    public static final int tvNormalAmount = 2131297638;

    public static final int tvNormalLimit = 2131297639;

    public static final int tvNormalNum = 2131297640;

    public static final int tvNormalStatus = 2131297641;

    public static final int tvNoteContent = 2131297642;

    public static final int tvNoteTitle = 2131297643;

    public static final int tvNotice = 2131297644;

    public static final int tvNotice1 = 2131297645;

    public static final int tvNotice2 = 2131297646;

    public static final int tvNum = 2131297647;

    public static final int tvNumDesc = 2131297648;

    public static final int tvNumDui = 2131297649;

    public static final int tvNumLeave = 2131297650;

    public static final int tvNumRecycle = 2131297651;

    public static final int tvOrderAllocation = 2131297652;

    public static final int tvOrderAmount = 2131297653;

    public static final int tvOrderCode = 2131297654;

    public static final int tvOrderNum = 2131297655;

    public static final int tvOrderPay = 2131297656;

    public static final int tvOrderStatus = 2131297657;

    public static final int tvOrderTime = 2131297658;

    public static final int tvOrderType = 2131297659;

    public static final int tvOrg = 2131297660;

    public static final int tvOtherAddress = 2131297661;

    public static final int tvOtherTime = 2131297662;

    public static final int tvOutAmount = 2131297663;

    public static final int tvOutDriver = 2131297664;

    public static final int tvOutHouse = 2131297665;

    public static final int tvOutName = 2131297666;

    public static final int tvPay = 2131297667;

    public static final int tvPayAll = 2131297668;

    public static final int tvPayAmount = 2131297669;

    public static final int tvPayNotice = 2131297670;

    public static final int tvPayZero = 2131297671;

    public static final int tvPerson = 2131297672;

    public static final int tvPhoto = 2131297673;

    public static final int tvPosition = 2131297674;

    public static final int tvPredetermine = 2131297675;

    public static final int tvPrice = 2131297676;

    public static final int tvReceiveAmount = 2131297677;

    public static final int tvReceiveAmountAll = 2131297678;

    public static final int tvReceiveUnit = 2131297679;

    public static final int tvRecycle1 = 2131297680;

    public static final int tvRecycle2 = 2131297681;

    public static final int tvRecycleAmount = 2131297682;

    public static final int tvRecycleNotice = 2131297683;

    public static final int tvRegisterNum = 2131297684;

    public static final int tvReject = 2131297685;

    public static final int tvRemark = 2131297686;

    public static final int tvReset = 2131297687;

    public static final int tvReturnAmount = 2131297688;

    public static final int tvReturnAmountAll = 2131297689;

    public static final int tvReturnUnit = 2131297690;

    public static final int tvRuleAllocation = 2131297691;

    public static final int tvSaleAmount = 2131297692;

    public static final int tvSaleMan = 2131297693;

    public static final int tvSaleName = 2131297694;

    public static final int tvShouldAmount = 2131297695;

    public static final int tvSignStatus = 2131297696;

    public static final int tvStartTime = 2131297697;

    public static final int tvStatus = 2131297698;

    public static final int tvSure = 2131297699;

    public static final int tvTerminal1 = 2131297700;

    public static final int tvTerminal2 = 2131297701;

    public static final int tvTerminal3 = 2131297702;

    public static final int tvTerminalAddress = 2131297703;

    public static final int tvTerminalLine = 2131297704;

    public static final int tvTerminalName = 2131297705;

    public static final int tvTerminalPay = 2131297706;

    public static final int tvTerminalTime = 2131297707;

    public static final int tvTime = 2131297708;

    public static final int tvTimeAll = 2131297709;

    public static final int tvTimeLastMonth = 2131297710;

    public static final int tvTimeLastWeek = 2131297711;

    public static final int tvTimeMonth = 2131297712;

    public static final int tvTimeToday = 2131297713;

    public static final int tvTimeWeek = 2131297714;

    public static final int tvTimeYesterday = 2131297715;

    public static final int tvTitle = 2131297716;

    public static final int tvTodayDeliveryNum = 2131297717;

    public static final int tvTotalAmount = 2131297718;

    public static final int tvTotalNotice = 2131297719;

    public static final int tvTotalNum = 2131297720;

    public static final int tvTransfer = 2131297721;

    public static final int tvType = 2131297722;

    public static final int tvTypeName = 2131297723;

    public static final int tvUnDeliveryNum = 2131297724;

    public static final int tvUnDo = 2131297725;

    public static final int tvUnDoNum = 2131297726;

    public static final int tvUnit = 2131297727;

    public static final int tvUnitChange = 2131297728;

    public static final int tvWaitNum = 2131297729;

    public static final int tvWar = 2131297730;

    public static final int tvWarehouse = 2131297731;

    public static final int tvWarehouseCount = 2131297732;

    public static final int tvWeek = 2131297733;

    public static final int tvYaNotice = 2131297734;

    public static final int tvYear = 2131297735;

    public static final int tvYjAmount = 2131297736;

    public static final int tv_1 = 2131297737;

    public static final int tv_2 = 2131297738;

    public static final int tv_3 = 2131297739;

    public static final int tv_comment_content = 2131297740;

    public static final int tv_end_time = 2131297742;

    public static final int tv_in_goods = 2131297745;

    public static final int tv_level_name = 2131297747;

    public static final int tv_menu = 2131297748;

    public static final int tv_menu_parent = 2131297749;

    public static final int tv_message = 2131297750;

    public static final int tv_num = 2131297751;

    public static final int tv_out_goods = 2131297752;

    public static final int tv_scorer_name = 2131297755;

    public static final int tv_send_code = 2131297757;

    public static final int tv_start_time = 2131297758;

    public static final int tv_title = 2131297761;

    public static final int tv_user_name = 2131297762;

    public static final int tv_user_org = 2131297763;

    public static final int tv_version = 2131297764;

    public static final int typeText = 2131297766;

    public static final int unit = 2131297769;

    public static final int uploadImageList = 2131297773;

    public static final int user = 2131297775;

    public static final int user1 = 2131297776;

    public static final int user2 = 2131297777;

    public static final int userCode = 2131297778;

    public static final int userCopy = 2131297779;

    public static final int userCopyTitle = 2131297780;

    public static final int userIcon = 2131297781;

    public static final int userLayout = 2131297782;

    public static final int userName = 2131297783;

    public static final int userNameTitle = 2131297784;

    public static final int userRole = 2131297785;

    public static final int userTime = 2131297786;

    public static final int userTitle = 2131297787;

    public static final int userTitleUnit = 2131297788;

    public static final int vPost = 2131297793;

    public static final int viewDivider = 2131297798;

    public static final int viewFlipper = 2131297799;

    public static final int viewpager = 2131297806;

    public static final int waitEvaluate = 2131297812;

    public static final int warehouseLayout = 2131297813;

    public static final int warningLayout = 2131297814;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131492892;

    public static final int activity_billing_order_detail = 2131492893;

    public static final int activity_environment = 2131492895;

    public static final int activity_loading_detail = 2131492897;

    public static final int activity_login = 2131492898;

    public static final int activity_main = 2131492899;

    public static final int activity_splash = 2131492904;

    public static final int activity_visit_order_detail = 2131492905;

    public static final int activity_with_toolbar_layout = 2131492906;

    public static final int child_exception_text = 2131492912;

    public static final int child_item_add_user = 2131492913;

    public static final int child_item_add_user_no_title = 2131492914;

    public static final int child_item_add_user_tag = 2131492915;

    public static final int child_item_edit_2_input = 2131492916;

    public static final int child_item_edit_input = 2131492917;

    public static final int child_item_edit_input_line = 2131492918;

    public static final int child_item_edit_line_select = 2131492919;

    public static final int child_item_edit_multiple_input = 2131492920;

    public static final int child_item_edit_select = 2131492921;

    public static final int child_item_edit_select_2 = 2131492922;

    public static final int child_item_location = 2131492923;

    public static final int child_item_photo = 2131492924;

    public static final int child_item_radio = 2131492925;

    public static final int child_item_style_1 = 2131492926;

    public static final int child_item_style_2 = 2131492927;

    public static final int child_item_style_3 = 2131492928;

    public static final int child_item_style_4 = 2131492929;

    public static final int child_item_style_image = 2131492930;

    public static final int child_item_style_status_image = 2131492931;

    public static final int child_recylcer_view = 2131492932;

    public static final int child_time_range_select = 2131492933;

    public static final int config_checkbox_button_layout = 2131492934;

    public static final int config_checkbox_layout = 2131492935;

    public static final int config_dialog_select_multiple_layout = 2131492936;

    public static final int config_input_layout = 2131492937;

    public static final int config_input_multiple_layout = 2131492938;

    public static final int config_photo_layout = 2131492939;

    public static final int config_photo_show_layout = 2131492940;

    public static final int config_photo_use_layout = 2131492941;

    public static final int config_radio_button_layout = 2131492942;

    public static final int config_radio_layout = 2131492943;

    public static final int config_select_date_layout = 2131492944;

    public static final int config_select_multiple_item_layout = 2131492945;

    public static final int config_select_single_layout = 2131492946;

    public static final int custom_tab_by_notice = 2131492948;

    public static final int dialog_apply_remake_edit_layout = 2131492966;

    public static final int dialog_billing_display = 2131492967;

    public static final int dialog_choose_delivery_man = 2131492968;

    public static final int dialog_choose_picture = 2131492969;

    public static final int dialog_choose_picture_multiple = 2131492970;

    public static final int dialog_choose_picture_only = 2131492971;

    public static final int dialog_choose_picture_only_hide = 2131492972;

    public static final int dialog_choose_war_zone = 2131492973;

    public static final int dialog_choose_warehouse = 2131492974;

    public static final int dialog_consumer_add = 2131492975;

    public static final int dialog_consumer_commit = 2131492976;

    public static final int dialog_count_batch_layout = 2131492977;

    public static final int dialog_count_edit_layout = 2131492978;

    public static final int dialog_count_price_layout = 2131492979;

    public static final int dialog_debt_pay_display = 2131492980;

    public static final int dialog_delivery_pay_display = 2131492981;

    public static final int dialog_drive_list = 2131492982;

    public static final int dialog_execute_comment = 2131492983;

    public static final int dialog_freezer_commit = 2131492984;

    public static final int dialog_freezer_customer_choose = 2131492985;

    public static final int dialog_freezer_edit_layout = 2131492986;

    public static final int dialog_freezer_put_change_status_layout = 2131492987;

    public static final int dialog_freezer_register_scan = 2131492988;

    public static final int dialog_freezer_transfer_scan = 2131492989;

    public static final int dialog_goods_change = 2131492990;

    public static final int dialog_goods_edit = 2131492991;

    public static final int dialog_loading_goods_edit = 2131492992;

    public static final int dialog_loading_layout = 2131492993;

    public static final int dialog_navigation_choose_app = 2131492994;

    public static final int dialog_order_cancel = 2131492995;

    public static final int dialog_order_reject = 2131492996;

    public static final int dialog_pickerview_custom = 2131492997;

    public static final int dialog_predetermine_commit = 2131492999;

    public static final int dialog_promotion_list = 2131493000;

    public static final int dialog_recycle_dui_huo = 2131493001;

    public static final int dialog_recycle_dui_huo_next = 2131493002;

    public static final int dialog_recycle_dui_qian = 2131493003;

    public static final int dialog_recycle_ya = 2131493004;

    public static final int dialog_reject_reason = 2131493005;

    public static final int dialog_rule_allocation = 2131493006;

    public static final int dialog_shop_report_comment_layout = 2131493007;

    public static final int dialog_show_image_confirm_layout = 2131493008;

    public static final int dialog_show_image_storage_confirm_layout = 2131493009;

    public static final int dialog_show_location_confirm_layout = 2131493010;

    public static final int dialog_show_message_confirm_layout = 2131493011;

    public static final int dialog_summary_comment_edit_layout = 2131493012;

    public static final int dialog_summary_comment_layout = 2131493013;

    public static final int dialog_terminal_exists_layout = 2131493014;

    public static final int dialog_travel_city_layout = 2131493015;

    public static final int dialog_travel_item_edit_layout = 2131493016;

    public static final int dialog_two_button_layout = 2131493017;

    public static final int dialog_user_agree = 2131493018;

    public static final int dialog_war_choose_fragment = 2131493019;

    public static final int fragment_account_login = 2131493020;

    public static final int fragment_allocation_list = 2131493021;

    public static final int fragment_allocation_report = 2131493022;

    public static final int fragment_apply_edit_layout = 2131493023;

    public static final int fragment_approval_apply_edit_layout = 2131493024;

    public static final int fragment_approval_terminal_detail_layout = 2131493025;

    public static final int fragment_atmosphere_customer_detail = 2131493026;

    public static final int fragment_atmosphere_customer_report = 2131493027;

    public static final int fragment_atmosphere_detail = 2131493028;

    public static final int fragment_base_filter_search_list = 2131493029;

    public static final int fragment_base_list = 2131493030;

    public static final int fragment_base_search_list = 2131493031;

    public static final int fragment_billing_before = 2131493032;

    public static final int fragment_billing_change_goods = 2131493033;

    public static final int fragment_billing_choose_goods = 2131493034;

    public static final int fragment_billing_order_filter = 2131493035;

    public static final int fragment_billing_order_main = 2131493036;

    public static final int fragment_billing_recycle_goods = 2131493037;

    public static final int fragment_business_approval_tab = 2131493038;

    public static final int fragment_business_list = 2131493039;

    public static final int fragment_calendar_layout = 2131493040;

    public static final int fragment_change_position = 2131493041;

    public static final int fragment_change_pwd = 2131493042;

    public static final int fragment_choose_order = 2131493043;

    public static final int fragment_choose_war = 2131493044;

    public static final int fragment_common_search_tab = 2131493045;

    public static final int fragment_consumer_active_main = 2131493046;

    public static final int fragment_consumer_active_tab = 2131493047;

    public static final int fragment_consumer_edit = 2131493048;

    public static final int fragment_consumer_list = 2131493049;

    public static final int fragment_consumer_rule = 2131493050;

    public static final int fragment_customer_detail_layout = 2131493051;

    public static final int fragment_customer_list_layout = 2131493052;

    public static final int fragment_daily = 2131493053;

    public static final int fragment_daily_task_list_layout = 2131493054;

    public static final int fragment_debt_main = 2131493055;

    public static final int fragment_debt_terminal = 2131493056;

    public static final int fragment_delivery_list = 2131493057;

    public static final int fragment_delivery_order_filter = 2131493058;

    public static final int fragment_execute_filter = 2131493059;

    public static final int fragment_filter_visit_list_layout = 2131493060;

    public static final int fragment_forget_pwd = 2131493061;

    public static final int fragment_freezer_approval_detail = 2131493062;

    public static final int fragment_freezer_approval_error = 2131493063;

    public static final int fragment_freezer_customer = 2131493064;

    public static final int fragment_freezer_customer_detail = 2131493065;

    public static final int fragment_freezer_detail = 2131493066;

    public static final int fragment_freezer_exe_delear_form = 2131493067;

    public static final int fragment_freezer_execute_filter = 2131493068;

    public static final int fragment_freezer_list = 2131493069;

    public static final int fragment_freezer_put_detail_layout = 2131493070;

    public static final int fragment_freezer_put_layout = 2131493071;

    public static final int fragment_freezer_sign_detail = 2131493072;

    public static final int fragment_freezer_tab = 2131493073;

    public static final int fragment_freezer_transfer_commit = 2131493074;

    public static final int fragment_freezer_transfer_detail = 2131493075;

    public static final int fragment_freezer_transfer_list = 2131493076;

    public static final int fragment_help_defense_calendar_layout = 2131493077;

    public static final int fragment_help_defense_terminal_list_layout = 2131493078;

    public static final int fragment_help_defense_user_list_layout = 2131493079;

    public static final int fragment_inventory = 2131493080;

    public static final int fragment_loading_add_goods = 2131493081;

    public static final int fragment_loading_apply = 2131493082;

    public static final int fragment_loading_car_main = 2131493083;

    public static final int fragment_loading_choose_freezer = 2131493084;

    public static final int fragment_loading_choose_goods = 2131493085;

    public static final int fragment_loading_filter = 2131493086;

    public static final int fragment_loading_order_filter = 2131493087;

    public static final int fragment_map_select_layout = 2131493088;

    public static final int fragment_mine = 2131493090;

    public static final int fragment_notice_detail_layout = 2131493091;

    public static final int fragment_notice_list_layout = 2131493092;

    public static final int fragment_order_allocation_tab = 2131493093;

    public static final int fragment_order_approve_list = 2131493094;

    public static final int fragment_order_approve_tab = 2131493095;

    public static final int fragment_order_delivery = 2131493096;

    public static final int fragment_order_delivery_list = 2131493097;

    public static final int fragment_phone_login = 2131493098;

    public static final int fragment_plan_other_filter_layout = 2131493099;

    public static final int fragment_plan_other_terminal_map = 2131493100;

    public static final int fragment_plan_other_visit_list_layout = 2131493101;

    public static final int fragment_plan_visit_list_layout = 2131493102;

    public static final int fragment_predermine_exe_terminal_detail = 2131493103;

    public static final int fragment_predermine_exe_terminal_tab = 2131493104;

    public static final int fragment_predetermine_delivery = 2131493105;

    public static final int fragment_predetermine_detail = 2131493106;

    public static final int fragment_predetermine_main = 2131493107;

    public static final int fragment_product_transfer_approval = 2131493109;

    public static final int fragment_promotion = 2131493110;

    public static final int fragment_question_change_layout = 2131493111;

    public static final int fragment_report = 2131493112;

    public static final int fragment_setting = 2131493113;

    public static final int fragment_shop_report_layout = 2131493114;

    public static final int fragment_shop_report_tab_layout = 2131493115;

    public static final int fragment_sign_in_layout = 2131493116;

    public static final int fragment_sign_out_layout = 2131493117;

    public static final int fragment_summary_at_user_list_layout = 2131493118;

    public static final int fragment_summary_detail_layout = 2131493119;

    public static final int fragment_summary_edit_layout = 2131493120;

    public static final int fragment_task_add_user_list_layout = 2131493121;

    public static final int fragment_task_detail_layout = 2131493122;

    public static final int fragment_task_filter_layout = 2131493123;

    public static final int fragment_terminal_detail_edit_layout = 2131493124;

    public static final int fragment_terminal_detail_layout = 2131493125;

    public static final int fragment_travel_detail_layout = 2131493126;

    public static final int fragment_travel_edit_layout = 2131493127;

    public static final int fragment_travel_list_layout = 2131493128;

    public static final int fragment_user_center = 2131493129;

    public static final int fragment_visit_activity_exec_his_layout = 2131493130;

    public static final int fragment_visit_activity_his_detail_layout = 2131493131;

    public static final int fragment_visit_activity_layout = 2131493132;

    public static final int fragment_visit_activity_status_layout = 2131493133;

    public static final int fragment_visit_cart_check_his_detail_layout = 2131493134;

    public static final int fragment_visit_cart_check_layout = 2131493135;

    public static final int fragment_visit_competition_layout = 2131493136;

    public static final int fragment_visit_complete_list_layout = 2131493137;

    public static final int fragment_visit_cross_selling_good_his_detail_layout = 2131493138;

    public static final int fragment_visit_cross_selling_goods_his_layout = 2131493139;

    public static final int fragment_visit_cross_selling_goods_layout = 2131493140;

    public static final int fragment_visit_error_submit_layout = 2131493141;

    public static final int fragment_visit_freezer_his_detail_layout = 2131493142;

    public static final int fragment_visit_freezer_layout = 2131493143;

    public static final int fragment_visit_his_layout = 2131493144;

    public static final int fragment_visit_inventory_layout = 2131493145;

    public static final int fragment_visit_inventory_stock_layout = 2131493146;

    public static final int fragment_visit_inventory_stock_product_layout = 2131493147;

    public static final int fragment_visit_photo_layout = 2131493148;

    public static final int fragment_visit_price_layout = 2131493149;

    public static final int fragment_visit_step_list_layout = 2131493150;

    public static final int fragment_visit_terminal_detail_layout = 2131493151;

    public static final int fragment_work = 2131493152;

    public static final int fragment_work_report_add_layout = 2131493153;

    public static final int fragment_work_report_layout = 2131493154;

    public static final int item_active_goods_show = 2131493157;

    public static final int item_active_promotion = 2131493158;

    public static final int item_add_task_object_list_layout = 2131493159;

    public static final int item_add_task_user_list_layout = 2131493160;

    public static final int item_apply_report_layout = 2131493161;

    public static final int item_apply_report_plan_layout = 2131493162;

    public static final int item_approval_tepminal_layout = 2131493163;

    public static final int item_at_layout = 2131493164;

    public static final int item_atmosphere_customer_detail = 2131493165;

    public static final int item_atmosphere_execute_active = 2131493166;

    public static final int item_atmosphere_report = 2131493167;

    public static final int item_billing_choose_terminal = 2131493168;

    public static final int item_billing_form = 2131493169;

    public static final int item_billing_goods = 2131493170;

    public static final int item_billing_goods_delete = 2131493171;

    public static final int item_billing_goods_price = 2131493172;

    public static final int item_billing_goods_recycle = 2131493173;

    public static final int item_billing_goods_type = 2131493174;

    public static final int item_billing_goods_type_child = 2131493175;

    public static final int item_billing_main_group = 2131493176;

    public static final int item_billing_order_list = 2131493177;

    public static final int item_billing_recycle_type = 2131493178;

    public static final int item_business_approval = 2131493179;

    public static final int item_cart_data_layout = 2131493180;

    public static final int item_change_position = 2131493181;

    public static final int item_choose_customer = 2131493182;

    public static final int item_consumer_active = 2131493183;

    public static final int item_consumer_edit_note = 2131493184;

    public static final int item_consumer_photo_rule = 2131493185;

    public static final int item_consumer_photo_rule_edit = 2131493186;

    public static final int item_consunmer_terminal = 2131493187;

    public static final int item_cu_x_goods_edit = 2131493188;

    public static final int item_customer_address_layout = 2131493189;

    public static final int item_customer_detail_contacts_layout = 2131493190;

    public static final int item_customer_layout = 2131493191;

    public static final int item_customer_pop = 2131493192;

    public static final int item_daily_task_list_layout = 2131493193;

    public static final int item_debt_terminal = 2131493194;

    public static final int item_debt_terminal_order = 2131493195;

    public static final int item_dialog_select_map = 2131493196;

    public static final int item_drive_choose = 2131493197;

    public static final int item_execute_comment = 2131493198;

    public static final int item_freezer_customer = 2131493199;

    public static final int item_freezer_customer_detail = 2131493200;

    public static final int item_freezer_data_layout = 2131493201;

    public static final int item_freezer_detail_result = 2131493202;

    public static final int item_freezer_list = 2131493203;

    public static final int item_freezer_put_layout = 2131493204;

    public static final int item_freezer_scan_result = 2131493205;

    public static final int item_freezer_sign_detail = 2131493206;

    public static final int item_freezer_transfer = 2131493207;

    public static final int item_goods_amount_edit = 2131493208;

    public static final int item_goods_change_price_edit = 2131493209;

    public static final int item_goods_detail_layout = 2131493210;

    public static final int item_goods_edit_num = 2131493211;

    public static final int item_goods_edit_unit = 2131493212;

    public static final int item_help_defense_calendar_layout = 2131493213;

    public static final int item_help_defense_terminal_list_layout = 2131493214;

    public static final int item_help_defense_user_layout = 2131493215;

    public static final int item_inventory_layout = 2131493216;

    public static final int item_loading_car_order = 2131493217;

    public static final int item_loading_detail_goods = 2131493218;

    public static final int item_loading_freezer_choose = 2131493219;

    public static final int item_loading_freezer_delete = 2131493220;

    public static final int item_loading_goods = 2131493221;

    public static final int item_loading_goods_edit = 2131493222;

    public static final int item_loading_history = 2131493223;

    public static final int item_loading_order_teminal = 2131493224;

    public static final int item_map_item_layout = 2131493225;

    public static final int item_map_terminal_pop = 2131493226;

    public static final int item_menu_child = 2131493227;

    public static final int item_menu_parent = 2131493228;

    public static final int item_notice_file_layout = 2131493229;

    public static final int item_notice_list_layout = 2131493230;

    public static final int item_order_allocation_terminal = 2131493231;

    public static final int item_order_approve_teminal = 2131493232;

    public static final int item_order_delivery_terminal = 2131493233;

    public static final int item_photo_add_layout = 2131493234;

    public static final int item_photo_left_title_layout = 2131493235;

    public static final int item_photo_none_layout = 2131493236;

    public static final int item_photo_show_flag = 2131493237;

    public static final int item_photo_show_layout = 2131493238;

    public static final int item_plan_other_visit_layout = 2131493239;

    public static final int item_plan_visit_layout = 2131493240;

    public static final int item_popup_user_item_layout = 2131493241;

    public static final int item_popup_user_layout = 2131493242;

    public static final int item_predetermine_active_list = 2131493243;

    public static final int item_predetermine_active_list1 = 2131493244;

    public static final int item_predetermine_delivery_goods = 2131493245;

    public static final int item_predetermine_exe_goods = 2131493246;

    public static final int item_predetermine_exe_goods_type = 2131493247;

    public static final int item_predetermine_exe_terminal = 2131493248;

    public static final int item_predetermine_group_layout = 2131493249;

    public static final int item_predetermine_history = 2131493250;

    public static final int item_predetermine_history_goods = 2131493251;

    public static final int item_promotion_goods = 2131493252;

    public static final int item_recycle_dui_next_goods = 2131493253;

    public static final int item_rule_allocation_history = 2131493254;

    public static final int item_sales_billing_form = 2131493255;

    public static final int item_sample_image = 2131493256;

    public static final int item_sample_text_divide = 2131493257;

    public static final int item_shop_report_comment_layout = 2131493258;

    public static final int item_shop_report_layout = 2131493259;

    public static final int item_summary_comment_layout = 2131493260;

    public static final int item_summary_layout = 2131493261;

    public static final int item_tab_layout = 2131493262;

    public static final int item_task_list_layout = 2131493263;

    public static final int item_terminal_check_exists_layout = 2131493264;

    public static final int item_terminal_detail_line_layout = 2131493265;

    public static final int item_terminal_freezer_data_layout = 2131493266;

    public static final int item_terminal_line_child_layout = 2131493267;

    public static final int item_terminal_line_list_layout = 2131493268;

    public static final int item_terminal_tag_layout = 2131493269;

    public static final int item_travel_edit_layout = 2131493270;

    public static final int item_travel_plan_child_edit_layout = 2131493271;

    public static final int item_travel_plan_child_layout = 2131493272;

    public static final int item_travel_plan_layout = 2131493273;

    public static final int item_visit_activity_check_his_layout = 2131493274;

    public static final int item_visit_activity_exec_his_layout = 2131493275;

    public static final int item_visit_activity_status_layout = 2131493276;

    public static final int item_visit_competition_product_add_layout = 2131493277;

    public static final int item_visit_competition_product_layout = 2131493278;

    public static final int item_visit_cross_selling_good_his_layout = 2131493279;

    public static final int item_visit_cross_selling_goods_cust_layout = 2131493280;

    public static final int item_visit_cross_selling_his_product_layout = 2131493281;

    public static final int item_visit_cross_selling_product_layout = 2131493282;

    public static final int item_visit_inventory_product_left_category_child_layout = 2131493283;

    public static final int item_visit_inventory_product_left_category_layout = 2131493284;

    public static final int item_visit_inventory_stock_product_add_layout = 2131493285;

    public static final int item_visit_inventory_stock_product_layout = 2131493286;

    public static final int item_visit_photo_activity_detail_layout = 2131493287;

    public static final int item_visit_price_his_product_layout = 2131493288;

    public static final int item_visit_price_product_add_layout = 2131493289;

    public static final int item_visit_price_product_layout = 2131493290;

    public static final int item_visit_select_inventory_status_layout = 2131493291;

    public static final int item_visit_step_list_layout = 2131493292;

    public static final int item_visit_step_plan_layout = 2131493293;

    public static final int item_war_text = 2131493294;

    public static final int item_warehouse_inventory = 2131493295;

    public static final int item_work_report_layout = 2131493296;

    public static final int item_work_report_type_layout = 2131493297;

    public static final int layou_customer_pop = 2131493298;

    public static final int layou_visit_terminal_pop = 2131493299;

    public static final int layout_empty = 2131493300;

    public static final int layout_empty_plan = 2131493301;

    public static final int loading_layout = 2131493308;

    public static final int progressbar = 2131493384;

    public static final int toolbar = 2131493391;

    public static final int view_my_scan = 2131493393;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_billing_top = 2131623936;

    public static final int bg_gradient_top = 2131623937;

    public static final int bg_login = 2131623938;

    public static final int bg_mine_top = 2131623939;

    public static final int bg_pay_top = 2131623940;

    public static final int ic_launcher = 2131623941;

    public static final int ic_login_flag = 2131623942;

    public static final int ic_luancher = 2131623943;

    public static final int ic_splash = 2131623944;

    public static final int icon_calendar_mark = 2131623945;

    public static final int icon_client_logo = 2131623946;

    public static final int icon_daily_top_bg = 2131623947;

    public static final int icon_line = 2131623948;

    public static final int icon_map = 2131623949;

    public static final int icon_tab_select = 2131623950;

    public static final int icon_tab_select_1 = 2131623951;

    public static final int icon_tab_select_2 = 2131623952;

    public static final int icon_tab_select_3 = 2131623953;

    public static final int icon_visit_step_vs = 2131623954;
  }

  public static final class raw {
    private raw() {}

    public static final int scan_code_exceptions = 2131755495;

    public static final int scan_code_fail = 2131755496;

    public static final int scan_code_success = 2131755497;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131820579;

    public static final int btn_cancel = 2131820591;

    public static final int btn_complete = 2131820592;

    public static final int btn_confirm = 2131820593;

    public static final int btn_send_count = 2131820594;

    public static final int edit_digits = 2131820622;

    public static final int text_empty = 2131820803;

    public static final int text_get_code = 2131820804;

    public static final int text_summary_at = 2131820805;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_Splash = 2131886091;

    public static final int Base_Theme_Dayao = 2131886171;

    public static final int BottomSheetDialog = 2131886366;

    public static final int CustomCheckBox = 2131886370;

    public static final int MyDialog = 2131886394;

    public static final int MyProgressBarStyle = 2131886395;

    public static final int TabLayout = 2131886489;

    public static final int TextAppearance_Design_Tab_Gridy = 2131886559;

    /**
     * application theme.
     */
    public static final int Theme_MyApplication = 2131886718;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * 星级pingbar属性
     */
    public static final int[] StarProgressBar = { 2130969402, 2130969403, 2130969405, 2130969407, 2130969408, 2130969413, 2130969431, 2130969432, 2130969842, 2130969996, 2130970203 };

    public static final int StarProgressBar_iconBackground = 0;

    public static final int StarProgressBar_iconDrawBackground = 1;

    public static final int StarProgressBar_iconFullDrawBackground = 2;

    public static final int StarProgressBar_iconHeight = 3;

    public static final int StarProgressBar_iconPadding = 4;

    public static final int StarProgressBar_iconWidth = 5;

    public static final int StarProgressBar_isClickable = 6;

    public static final int StarProgressBar_isHalf = 7;

    public static final int StarProgressBar_score = 8;

    public static final int StarProgressBar_stepSize = 9;

    public static final int StarProgressBar_totalNum = 10;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int file_paths = 2132017154;

    /**
     * 网络安防配置
     */
    public static final int network_security_config = 2132017156;
  }
}
