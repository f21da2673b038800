package com.stripe.android.identity;

public final class R {
    private R() {}
    
    public static final class color {
        public static int stripe_check_mark_background = 2131034810;
        public static int stripe_error_exclamation_color = 2131034811;
        public static int stripe_flash_mask_color = 2131034812;
        public static int stripe_id_border_initial_color = 2131034813;
        public static int stripe_plus_icon_tint = 2131034814;
        public static int stripe_privacy_policy_icon_tint = 2131034815;
        public static int stripe_selfie_warmup_icon_tint = 2131034816;
        public static int stripe_time_estimate_icon_tint = 2131034817;
        public static int stripe_viewfinder_border_center = 2131034818;
        private color() {}
    }

    public static final class dimen {
        public static int stripe_camera_permission_title_text_size = 2131100399;
        public static int stripe_consent_title_text_size = 2131100400;
        public static int stripe_doc_selection_title_text_size = 2131100401;
        public static int stripe_error_title_text_size = 2131100402;
        public static int stripe_item_horizontal_margin = 2131100403;
        public static int stripe_item_vertical_margin = 2131100404;
        public static int stripe_page_horizontal_margin = 2131100405;
        public static int stripe_page_vertical_margin = 2131100406;
        public static int stripe_scan_title_text_size = 2131100407;
        public static int stripe_selfie_warmup_title_text_size = 2131100408;
        public static int stripe_upload_title_text_size = 2131100409;
        public static int stripe_view_finder_corner_radius = 2131100410;
        private dimen() {}
    }

    public static final class drawable {
        public static int stripe_arrow_back = 2131165474;
        public static int stripe_camera_icon = 2131165475;
        public static int stripe_check_mark = 2131165476;
        public static int stripe_clock_icon = 2131165477;
        public static int stripe_close = 2131165478;
        public static int stripe_exclamation = 2131165479;
        public static int stripe_plus_icon = 2131165483;
        public static int stripe_privacy_policy_icon = 2131165484;
        public static int stripe_selfie_warmup_icon = 2131165485;
        public static int stripe_square = 2131165486;
        public static int stripe_time_estimate_icon = 2131165487;
        public static int stripe_viewfinder_background = 2131165488;
        public static int stripe_viewfinder_border_found = 2131165489;
        public static int stripe_viewfinder_border_initial = 2131165490;
        public static int stripe_warning_icon = 2131165491;
        private drawable() {}
    }

    public static final class integer {
        public static int stripe_view_finder_border_width = 2131296319;
        private integer() {}
    }

    public static final class string {
        public static int stripe_app_settings = 2131755269;
        public static int stripe_back_of_dl = 2131755270;
        public static int stripe_back_of_dl_selected = 2131755271;
        public static int stripe_back_of_id = 2131755272;
        public static int stripe_back_of_id_selected = 2131755273;
        public static int stripe_camera_permission = 2131755276;
        public static int stripe_camera_permission_rationale = 2131755280;
        public static int stripe_cancelled = 2131755281;
        public static int stripe_capturing = 2131755282;
        public static int stripe_check_mark = 2131755284;
        public static int stripe_choose_file = 2131755285;
        public static int stripe_close_button_text = 2131755286;
        public static int stripe_complete_with_test_data = 2131755287;
        public static int stripe_complete_with_test_data_details = 2131755288;
        public static int stripe_could_not_capture_body1 = 2131755289;
        public static int stripe_could_not_capture_body2 = 2131755290;
        public static int stripe_could_not_capture_title = 2131755291;
        public static int stripe_description_camera = 2131755292;
        public static int stripe_description_clock = 2131755293;
        public static int stripe_description_close = 2131755294;
        public static int stripe_description_cloud = 2131755295;
        public static int stripe_description_create_identity_verification = 2131755296;
        public static int stripe_description_dispute_protection = 2131755297;
        public static int stripe_description_document = 2131755298;
        public static int stripe_description_exclamation = 2131755299;
        public static int stripe_description_go_back = 2131755300;
        public static int stripe_description_lock = 2131755301;
        public static int stripe_description_merchant_logo = 2131755302;
        public static int stripe_description_moved = 2131755303;
        public static int stripe_description_phone = 2131755304;
        public static int stripe_description_plus = 2131755305;
        public static int stripe_description_privacy_policy = 2131755306;
        public static int stripe_description_stripe_logo = 2131755307;
        public static int stripe_description_time_estimate = 2131755308;
        public static int stripe_description_wallet = 2131755309;
        public static int stripe_dob = 2131755310;
        public static int stripe_dob_placeholder = 2131755311;
        public static int stripe_driver_license = 2131755312;
        public static int stripe_error = 2131755315;
        public static int stripe_failed = 2131755322;
        public static int stripe_failure_from_test_mode = 2131755323;
        public static int stripe_file_upload = 2131755325;
        public static int stripe_file_upload_content_dl = 2131755326;
        public static int stripe_file_upload_content_id = 2131755327;
        public static int stripe_file_upload_content_passport = 2131755328;
        public static int stripe_finish_mobile_flow = 2131755329;
        public static int stripe_finish_mobile_flow_details = 2131755330;
        public static int stripe_first_name = 2131755331;
        public static int stripe_flash_mask = 2131755332;
        public static int stripe_front_of_dl = 2131755334;
        public static int stripe_front_of_dl_selected = 2131755335;
        public static int stripe_front_of_id = 2131755336;
        public static int stripe_front_of_id_selected = 2131755337;
        public static int stripe_go_back = 2131755338;
        public static int stripe_grant_camera_permission_text = 2131755339;
        public static int stripe_hold_still = 2131755340;
        public static int stripe_id_card = 2131755341;
        public static int stripe_id_number = 2131755342;
        public static int stripe_incomplete_id_number = 2131755344;
        public static int stripe_individual_cpf = 2131755346;
        public static int stripe_invalid_dob_error = 2131755347;
        public static int stripe_kontinue = 2131755350;
        public static int stripe_last_4_of_ssn = 2131755351;
        public static int stripe_last_name = 2131755352;
        public static int stripe_loading = 2131755353;
        public static int stripe_nric_or_fin = 2131755354;
        public static int stripe_ok = 2131755355;
        public static int stripe_passport = 2131755356;
        public static int stripe_passport_selected = 2131755357;
        public static int stripe_phone_number = 2131755358;
        public static int stripe_position_dl_back = 2131755359;
        public static int stripe_position_dl_front = 2131755360;
        public static int stripe_position_id_back = 2131755361;
        public static int stripe_position_id_front = 2131755362;
        public static int stripe_position_passport = 2131755363;
        public static int stripe_position_selfie = 2131755364;
        public static int stripe_preview_user_experience = 2131755365;
        public static int stripe_preview_user_experience_details = 2131755366;
        public static int stripe_proceed = 2131755367;
        public static int stripe_retake_photos = 2131755368;
        public static int stripe_scanned = 2131755369;
        public static int stripe_select = 2131755370;
        public static int stripe_selfie_capture_complete = 2131755371;
        public static int stripe_selfie_captures = 2131755372;
        public static int stripe_selfie_item_description = 2131755373;
        public static int stripe_selfie_not_saved_warning = 2131755374;
        public static int stripe_selfie_warmup_body = 2131755375;
        public static int stripe_selfie_warmup_title = 2131755376;
        public static int stripe_submit = 2131755377;
        public static int stripe_take_photo = 2131755378;
        public static int stripe_test_model_content = 2131755379;
        public static int stripe_test_model_title = 2131755380;
        public static int stripe_try_again = 2131755381;
        public static int stripe_unexpected_error_try_again = 2131755382;
        public static int stripe_upload_a_photo = 2131755383;
        public static int stripe_upload_dialog_title_dl_back = 2131755384;
        public static int stripe_upload_dialog_title_dl_front = 2131755385;
        public static int stripe_upload_dialog_title_id_back = 2131755386;
        public static int stripe_upload_dialog_title_id_front = 2131755387;
        public static int stripe_upload_dialog_title_passport = 2131755388;
        public static int stripe_upload_file_text = 2131755389;
        public static int stripe_upload_your_photo_id = 2131755390;
        public static int stripe_verification_failure = 2131755391;
        public static int stripe_verification_failure_async = 2131755392;
        public static int stripe_verification_success = 2131755393;
        public static int stripe_verification_success_async = 2131755394;
        private string() {}
    }

    public static final class xml {
        public static int stripe_identity_file_paths = 2131951621;
        private xml() {}
    }
}
